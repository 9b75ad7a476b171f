/*
 * Passes each progress value, untyped and nullable, straight to the login screen's handleProgress.
 */
package com.fenrania.module.login.ui

internal class ProgressHandler(private val login: ActLogin) : Function1<Any?, Unit> {
    override fun invoke(isShow: Any?) {
        login.handleProgress(isShow)
    }
}
