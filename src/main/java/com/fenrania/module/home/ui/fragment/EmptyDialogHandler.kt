/*
 * An OnBindView for CustomDialog that only supplies the layout resource and leaves the view
 * untouched.
 */
package com.fenrania.module.home.ui.fragment

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class EmptyDialogHandler internal constructor(res: Int) : OnBindView<CustomDialog>(res) {
    // The layout needs no binding.
    override fun onBind(dialog: CustomDialog, view: View) {}
}
