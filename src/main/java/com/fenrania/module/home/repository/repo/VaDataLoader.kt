/*
 * Forwards the uninstall flag to RepoHome.loadVaApps and returns the list that call produces.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal class VaDataLoader(
    private val repo: RepoHome,
    private val isUninstall: Boolean
) {
    suspend fun load(): List<EntityVAppInfo> = repo.loadVaApps(isUninstall)
}
