/*
 * Forwards any result value, possibly null, unchanged to the login screen's handleResult.
 */
package com.fenrania.module.login.ui

internal class ResultHandler(private val login: ActLogin) : Function1<Any?, Unit> {
    override fun invoke(resource: Any?) {
        login.handleResult(resource)
    }
}
