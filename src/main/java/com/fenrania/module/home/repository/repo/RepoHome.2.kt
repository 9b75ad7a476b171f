/*
 * Wraps two RepoHome operations as task objects that run them in a coroutine scope supplied by the
 * caller. The fetch task makes a conditional client call before requesting the app list, while the
 * merge task only forwards its three inputs.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RepoHome {

    class NetAppListFetchTask(
        private val scope: CoroutineScope,
        private val repo: RepoHome,
        private val isUninstall: Boolean,
    ) {
        suspend fun fetch(): List<EntityVAppInfo> {
            // If X returns false, H0 is called first, so the list request starts only after this
            // step.
            if (!com.elrozo.virtual.client.e.h
                    .h()
                    .X()
            ) {
                com.elrozo.virtual.client.e.h
                    .h()
                    .H0()
            }
            // Calling async and then await at once suspends the caller until the result is ready,
            // and any failure inside the block is rethrown here.
            return scope.async {
                repo.netAppListSuspend(isUninstall)
            }.await()
        }
    }

    class NetAppListMergeTask(
        private val scope: CoroutineScope,
        private val repo: RepoHome,
        private val packageInfos: List<String>,
        private val localNetData: List<String>,
        private val hotHomeList: List<EntityVAppInfo>?,
    ) {
        suspend fun merge(): List<EntityVAppInfo> {
            return scope.async {
                // A null hotHomeList is passed through unchanged.
                repo.mergeAppLists(packageInfos, localNetData, hotHomeList)
            }.await()
        }
    }
}
