/*
 * Closes the login screen whenever the dialog it watches is dismissed, first setting result code 7
 * if login succeeded.
 */
package com.fenrania.module.login.ui

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class ExitLoginListener internal constructor(private val login: ActLogin) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        if (login.isLoginSuccessful) {
            login.setResult(7)
        }
        login.finish()
    }
}
