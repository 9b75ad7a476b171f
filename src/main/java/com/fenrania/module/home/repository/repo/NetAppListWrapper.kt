/*
 * Runs localAppListFetcher in an async block on the caller's scope, passing packageInfos and
 * headData through unchanged, and suspends until it can return that result.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 首页-新安装
 * 返回VApp信息列表，同时将搜索到的App信息添加到节点数据
 */
internal suspend fun RepoCloneApp.netAppListWrapper(
    scope: CoroutineScope,
    packageInfos: MutableList<String>,
    headData: MutableList<VAppAddSection>
): List<EntityVAppInfo> {
    return scope.async {
        this@netAppListWrapper.localAppListFetcher(packageInfos, headData)
    }.await()
}
