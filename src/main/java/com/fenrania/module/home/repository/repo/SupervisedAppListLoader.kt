/*
 * Builds home data from an optional network step and then an optional local step, run in order
 * within the receiver scope. Each result stays null when its flag is false. Network errors become
 * a failure result, but local errors reach the caller.
 */
package com.fenrania.module.home.repository.repo

import app.core.result.ApiResult
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 功能：应用列表加载器核心实现（带子协程监管）
 * 
 * 封装具体的加载逻辑，包含网络请求、本地 IO 读取及结果包装
 * 
 * @param needNet [Boolean] - 是否需要网络数据
 * @param repo [RepoCloneApp] - 本地数据仓库
 * @param needLocal [Boolean] - 是否需要本地数据
 * @param params [Map<String, String>] - 网络请求参数
 * @param packageInfos [List<String>] - 包名列表
 * @param headData [List<VAppAddSection>] - 分类标签
 * 
 * @return [HomeData] - 聚合包装好的首页数据
 * 
 */
internal class SupervisedAppListLoader(
    private val needNet: Boolean,
    private val repo: RepoCloneApp,
    private val needLocal: Boolean,
    private val params: Map<String, String>,
    private val packageInfos: List<String>,
    private val headData: List<VAppAddSection>
) {
    internal suspend fun CoroutineScope.load(): HomeData {
        var apiResult: ApiResult<List<HomeItem>>? = null
        var localList: List<EntityVAppInfo>? = null

        // 1. 首页请求
        try {
            if (needNet) {
                delay(200)
                val netDeferred = async { NetAppListFetcher(repo, params).fetch() }
                val apiResponse = netDeferred.await()
                // The awaited response is wrapped on the IO dispatcher before it is stored.
                apiResult = withContext(Dispatchers.IO) { DoNetResultWrapper(apiResponse) }
            }
        } catch (e: Exception) {
            // Any exception from the delay, the fetch or the wrapping becomes a failure with code
            // 1001 and the exception's message, so the local step still runs.
            apiResult = ApiResult.Failure(e, code = 1001, message = e.message)
        }

        // 2. 读取本地APP
        if (needLocal) {
            // This step is not inside the try, so an exception here ends load without a result.
            localList = withContext(Dispatchers.IO) { NetAppListWrapper(this@load, repo, packageInfos, headData) }
        }

        return HomeData(apiResult, localList)
    }
}
