package com.fenrania.module.home.viewmodel

import android.content.Context
import app.log.Toaster
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown

/**
 * Called when the uninstall request fails; the error message is ignored and a
 * generic error toast is shown instead.
 */
internal fun shootErrorHandler(context: Context): suspend (String) -> Unit = {
    dismissDialogIfShown()
    Toaster.print(context.getString(R.string.str_home_shoot_error_tip))
}
