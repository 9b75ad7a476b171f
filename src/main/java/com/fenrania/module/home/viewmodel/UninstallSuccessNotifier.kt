package com.fenrania.module.home.viewmodel

import android.content.Context
import app.log.Toaster
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown

/**
 * Called after a successful uninstall: shows the success toast, closes the
 * dialog and publishes the removed app.
 */
internal fun ViewModelHome.uninstallSuccessNotifier(
    context: Context,
    data: EntityVAppInfo
): suspend (Unit?) -> Unit = {
    Toaster.print(context.getString(R.string.str_home_main_uninstall_ok_tip))
    dismissDialogIfShown()
    deletedApp.postValue(data)
}
