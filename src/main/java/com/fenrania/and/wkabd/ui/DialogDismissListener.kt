/*
 * Dialog lifecycle callback with an empty onDismiss; ActSplash attaches it to its consent dialog.
 */
package com.fenrania.and.wkabd.ui

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class DialogDismissListener : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {}
}
