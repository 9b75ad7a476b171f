/*
 * Loads the app list from RepoHome in the given scope. Before that, it calls H0 on the h_2
 * instance whenever that instance's X check returns false.
 */
package com.fenrania.module.home.repository.repo

import com.elrozo.virtual.client.e.h_2
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class VirtualAppsLoader(
    private val scope: CoroutineScope,
    private val repo: RepoHome,
    private val isUninstall: Boolean
) {
    suspend fun load(): List<EntityVAppInfo> {
        if (!h_2.h().X()) {
            h_2.h().H0()
        }
        return scope.async { VaDataLoader(repo, isUninstall).load() }.await()
    }
}
