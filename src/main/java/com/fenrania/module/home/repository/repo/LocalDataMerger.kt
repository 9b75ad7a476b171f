/*
 * Passes the three input lists unchanged to RepoHome.mergeLocalData and returns its result, adding
 * no logic of its own.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal class LocalDataMerger(
    private val repo: RepoHome,
    private val packageInfos: List<String>,
    private val localNetData: List<String>,
    private val hotHomeList: List<EntityVAppInfo>
) {
    suspend fun load(): List<EntityVAppInfo> =
        repo.mergeLocalData(packageInfos, localNetData, hotHomeList)
}
