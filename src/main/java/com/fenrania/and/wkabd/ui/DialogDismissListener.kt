package com.fenrania.and.wkabd.ui

import d.f.a.d.c_2
import d.f.a.e.e_2

/**
 * Dismiss callback for the splash dialog; dismissal triggers no action.
 */
class DialogDismissListener : e_2<c_2>() {
    override fun a(dialog: c_2?) {}
}
