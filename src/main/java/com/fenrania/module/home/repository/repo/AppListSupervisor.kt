/*
 * Builds a HomeData from two sources: first the remote package list from HomeApi, requested with
 * the given params, then the local app list from RepoCloneApp. A failed request still produces a
 * HomeData, holding a failure result next to the local list.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.api.HomeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AppListSupervisor(
    private val repo: RepoCloneApp,
    private val params: Map<String, String>
) {
    /**
     * Declared as an extension on the caller's scope, so the async blocks are children of that
     * scope. The remote request is awaited before local loading starts, so the two run one after
     * the other.
     */
    suspend fun CoroutineScope.supervise(): HomeData {
        // Network request; any exception becomes a failure result and the local list still loads
        val apiResult: ApiResult<List<HomeItem>?> = try {
            delay(200L)
            val response: ApiResponse<List<HomeItem>?> =
                async { repo.createApi(HomeApi::class.java).getPackage(params) }.await()
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            ApiResult.Failure(e, 1001, e.message)
        }

        // Installed app list
        val localApps = withContext(Dispatchers.IO) { fetchLocalApps(this@supervise) }

        // toMutableList copies the local list into a new mutable list for HomeData.
        return HomeData(apiResult, localApps.toMutableList())
    }

    /**
     * Exceptions from loading are not caught here and reach the caller of supervise.
     */
    private suspend fun fetchLocalApps(scope: CoroutineScope): List<EntityVAppInfo> =
        scope.async { LocalAppListLoader(repo).load() }.await()
}
