package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.module.home.cache.dismissDialogIfShown
import d.f.a.d.f_2
import d.f.a.e.j_2

internal object EmptyDialogListener : j_2<f_2> {
    override fun b(bd: f_2?, vw: View?): Boolean {
        dismissDialogIfShown()
        // Dismissal is done explicitly here and the false return also lets the dialog close
        // itself.
        return false // 返回false表示允许弹窗消失
    }
}
