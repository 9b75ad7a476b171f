package com.fenrania.module.home.ui.fragment

import android.view.View

import d.f.a.d.c_2
import d.f.a.e.i_2

/**
 * Used for dialogs whose views need no setup.
 */
class EmptyDialogHandler internal constructor(res: Int) : i_2<c_2>(res) {
    // The layout needs no binding.
    override fun h(dialog: c_2, view: View) {}
}
