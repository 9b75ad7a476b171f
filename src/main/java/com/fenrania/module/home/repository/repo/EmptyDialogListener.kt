/*
 * Button listener that only calls dismissDialogIfShown and lets DialogX close the dialog. As an
 * object, one shared instance serves every dialog it is attached to.
 */
package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

internal object EmptyDialogListener : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(bd: MessageDialog?, vw: View?): Boolean {
        dismissDialogIfShown()
        return false // 返回false表示允许弹窗消失
    }
}
