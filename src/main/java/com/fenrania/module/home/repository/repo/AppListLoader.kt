package com.fenrania.module.home.repository.repo

import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.supervisorScope

/**
 * 功能：应用列表加载器
 * 
 * 负责编排首页网络接口与本地数据接口的请求。
 * 采用 supervisorScope，确保子协程异常不影响父协程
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
internal class AppListLoader(
    private val needNet: Boolean,
    private val repo: RepoCloneApp,
    private val needLocal: Boolean,
    private val params: Map<String, String>,
    private val packageInfos: List<String>,
    private val headData: List<VAppAddSection>
) {
    /**
     * 功能：执行数据加载流程
     */
    suspend fun load(): HomeData = supervisorScope {
        // Runs the extension load() with the supervisorScope as receiver, so a failing child does
        // not cancel its siblings or this scope.
        SupervisedAppListLoader(needNet, repo, needLocal,params, packageInfos, headData).run { load() }
    }
}
