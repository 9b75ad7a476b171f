/*
 * When called, it only dismisses any dialog currently shown; nothing is reloaded here.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.cache.dismissDialogIfShown

internal class RetryLoadAction(private val vip: AcVip) : () -> Unit {
    override fun invoke() {
        dismissDialogIfShown()
    }
}
