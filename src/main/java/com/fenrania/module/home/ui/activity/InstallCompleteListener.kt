/*
 * Reacts to InstalledService finishing by showing ActMain's tip dialog, with a message chosen by
 * the activity's current action.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.R
import com.fenrania.module.home.service.InstalledService

class InstallCompleteListener internal constructor(private val activity: ActMain) : InstalledService.InstallListener {
    override fun onComplete() {
        // Action 1 shows the install-done message with selectPkg set, and 2 shows the
        // uninstall-done message with deletePkg set. Any other value shows nothing, and both
        // dialogs are non-cancelable with no cancel button.
        when (activity.action) {
            1 -> activity.getTipDialog().show(
                title = null,
                ok = activity.getString(R.string.str_home_main_mutl_install_ok_tip),
                cancelable = false,
                showCancel = false,
                selectPkg = true
            )
            2 -> activity.getTipDialog().show(
                title = null,
                ok = activity.getString(R.string.str_home_main_mutl_uninstall_ok_tip),
                cancelable = false,
                showCancel = false,
                deletePkg = true
            )
        }
    }
}
