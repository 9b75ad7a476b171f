/*
 * Runs RepoHome's local-data merge for the hot home list as a coroutine in the given scope, and
 * suspends until the merged list is returned.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HotHomeListLoader(
    private val scope: CoroutineScope,
    private val repo: RepoHome,
    private val packageInfos: List<String>,
    private val localNetData: List<String>,
    private val hotHomeList: List<EntityVAppInfo>
) {
    suspend fun load(): List<EntityVAppInfo> =
        scope.async { LocalDataMerger(repo, packageInfos, localNetData, hotHomeList).load() }.await()
}
