package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.entiy.EntityVAppInfo

/**
 * Suspend block that asks the repository to uninstall [data] for its user.
 */
internal fun ViewModelHome.deleteAppContinuation(data: EntityVAppInfo) = suspend {
    // The block yields whatever uninstallApp returns; the app is identified by both userId and
    // packageName together.
    repository.uninstallApp(data.userId, data.packageName)
}
