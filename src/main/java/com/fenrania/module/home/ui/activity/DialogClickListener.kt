/*
 * Hands the id to DialogX's OnBindView and does nothing when the view is bound, so the dialog
 * shows its view as inflated.
 */
package com.fenrania.module.home.ui.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogClickListener internal constructor(id: Int) : OnBindView<CustomDialog>(id) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // Intentionally left empty.
    }
}
