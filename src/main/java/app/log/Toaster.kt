/*
 * Forwards a message to ToastHelper to show it as a toast.
 */
package app.log

import lib.toast.ToastHelper

class Toaster {
    companion object ToastMessenger {
        fun print(message: String) {
            ToastHelper.show(message)
        }
    }
}
