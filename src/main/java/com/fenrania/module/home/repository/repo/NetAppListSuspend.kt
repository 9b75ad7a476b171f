/*
 * Returns loadInstalledApps' list for the given uninstall flag, unchanged.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal suspend fun RepoHome.netAppListSuspend(isUninstall: Boolean): List<EntityVAppInfo> {
    return loadInstalledApps(isUninstall)
}
