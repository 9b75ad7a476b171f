package com.fenrania.module.home.viewmodel

import android.content.Context
import app.log.Toaster
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown

/**
 * Called after a successful uninstall: closes the dialog, shows the success
 * toast and publishes the removed app.
 */
internal fun ViewModelHome.uninstallSuccessHandler(
    context: Context,
    data: EntityVAppInfo
): suspend (Unit?) -> Unit = {
    dismissDialogIfShown()
    Toaster.print(context.getString(R.string.str_home_main_uninstall_ok_tip))
    deletedApp.postValue(data)
}
