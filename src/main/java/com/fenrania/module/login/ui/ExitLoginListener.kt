package com.fenrania.module.login.ui

import com.fenrania.and.libapp.view.CommonDialog
import d.f.a.e.e_2

class ExitLoginListener internal constructor(private val login: ActLogin) : e_2<CommonDialog>() {
    override fun a(dialog: CommonDialog?) {
        // Result code 7 is set only after a successful login; otherwise the activity finishes with
        // no result set here.
        if (login.isLoginSuccessful) {
            login.setResult(7)
        }
        login.finish()
    }
}
