package com.fenrania.module.home.ui.activity

import android.view.View
import d.f.a.d.c_2
import d.f.a.e.i_2

class DialogClickListener internal constructor(id: Int) : i_2<c_2>(id) {
    /**
     * Receives the click and does nothing, so the click has no effect here.
     */
    override fun h(dialog: c_2, v: View) {
        // Intentionally left empty.
    }
}
