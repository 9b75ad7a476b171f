package com.fenrania.module.home.repository.repo

import com.elrozo.virtual.client.core.VirtualCore

/**
 * True when no package reported by getInstalledApps(0) passes the isAppInstalled check, including
 * when getInstalledApps(0) returns an empty list.
 */
suspend fun RepoHome.InstalledAppsEmptyCheck(): Boolean {
    return VirtualCore.get()
        .getInstalledApps(0)
        .filter {
            VirtualCore.get().isAppInstalled(it.packageName)
        }.isEmpty()
}
