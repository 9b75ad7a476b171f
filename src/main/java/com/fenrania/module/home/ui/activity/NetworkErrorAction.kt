/*
 * When called, closes any shown dialog and then toasts the home module's network error text, read
 * through the activity's string resources.
 */
package com.fenrania.module.home.ui.activity

import app.log.Toaster
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.R

internal class NetworkErrorAction(private val vip: AcVip) : () -> Unit {
    override fun invoke() {
        dismissDialogIfShown()
        Toaster.print(vip.getString(R.string.str_home_network_error))
    }
}
