package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.entiy.EntityVAppInfo

/**
 * Suspend block that asks the repository to uninstall [data] for its user.
 */
internal fun ViewModelHome.deleteAppRetryContinuation(data: EntityVAppInfo) = suspend {
    // Same call as deleteAppContinuation, so retrying sends identical userId and packageName to
    // the repository.
    repository.uninstallApp(data.userId, data.packageName)
}
