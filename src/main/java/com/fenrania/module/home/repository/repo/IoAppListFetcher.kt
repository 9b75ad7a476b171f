package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 功能：IO 阶段应用列表获取器
 *
 * 在外部传入的作用域中启动子协程获取本地应用列表，并等待其结果
 *
 * @param scope [CoroutineScope] - 外部传入的监管作用域
 * @param repo [RepoCloneApp] - 本地数据仓库
 *
 * @return [List<EntityVAppInfo>] - 本地应用列表
 *
 */
class IoAppListFetcher(
    private val scope: CoroutineScope,
    private val repo: RepoCloneApp
) {
    suspend fun fetch(): List<EntityVAppInfo> {
        // The child runs in the passed scope, not the caller's, and await rethrows any failure
        // from it.
        return scope.async { LocalAppListLoader(repo).load() }.await()
    }
}
