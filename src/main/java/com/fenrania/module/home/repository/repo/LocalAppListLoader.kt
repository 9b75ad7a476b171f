/*
 * Loads the local app list by delegating straight to RepoCloneApp.loadLocalApps.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal class LocalAppListLoader(private val repo: RepoCloneApp) {
    suspend fun load(): List<EntityVAppInfo> = repo.loadLocalApps()
}
