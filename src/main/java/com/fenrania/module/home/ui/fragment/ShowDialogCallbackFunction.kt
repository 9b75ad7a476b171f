/*
 * Function value that forwards a nullable Boolean unchanged to FragHome.showDialogCallback.
 */
package com.fenrania.module.home.ui.fragment

internal class ShowDialogCallbackFunction(private val receiver: FragHome) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        receiver.showDialogCallback(show)
    }
}
