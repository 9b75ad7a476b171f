/*
 * Writes one app's row to the database as an upsert. It queries by user id and package, then
 * updates when a row exists and inserts otherwise. The repository's result goes into the shared
 * ref, which the caller reads after invoke returns.
 */
package com.fenrania.module.home.repository.repo

import app.core.result.ApiResult
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import kotlin.jvm.internal.Ref

class InstalledAppCacheBlock(
    private val repo: RepoHome,
    private val userId: Int,
    private val pkg: String,
    private val ref: Ref.ObjectRef<Any?>,
    private val pkgPath: String?,
    private val isLocalInstall: Boolean
) {
    suspend operator fun invoke() {
        // 缓存到数据库
        val query = repo.queryApp(userId, pkg)
        // A failed query and a Success with null data both fall through to insert, so a lookup
        // error still leads to an insert attempt.
        if (query is ApiResult.Success && query.data != null) {
            // 更新
            ref.element = repo.updateApp(
                EntityDefault(userId, pkg, pkgPath = pkgPath, isLocalInstall = isLocalInstall)
            )
        } else {
            // 新增
            ref.element = repo.insertApp(
                EntityDefault(userId, pkg, pkgPath = pkgPath, isLocalInstall = isLocalInstall)
            )
        }
    }
}
