/*
 * Builds home-screen app data by merging a network package list with the device's installed
 * non-system apps, all on the IO dispatcher. loadAppList optionally fetches remote data through
 * requestNetAppListF, then appends local apps from loadLocalApps, minus package names the caller
 * has already added. getHotAppTest calls the same endpoint with empty params after a short delay
 * and turns exceptions into a failure result.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import cn.renlenor.fcore.extension.toResult
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.api.HomeApi
import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * 主页 仓库
 */
class RepoCloneApp : FBaseRepository() {

    suspend fun getHotAppTest(): ApiResult<List<HomeItem>?> = try {
        delay(200)
        createApi(HomeApi::class.java).getPackage(emptyMap()).toResult()
    } catch (e: Exception) {
        ApiResult.Failure(e, 1001, e.message)
    }

    suspend fun loadAppList(
        params: Map<String, String>,
        packageInfos: List<String>,
        headData: List<VAppAddSection>,
        needLocal: Boolean,
        needNet: Boolean,
    ): HomeData =
        withContext(Dispatchers.IO) {
            // Without the network call, HomeData is built from null, and the localAll!! below
            // throws if that leaves localAll null.
            val homeData = if (needNet) requestNetAppListF(params) else HomeData(null)
            if (needLocal) {
                homeData.localAll!!.addAll(buildAppInfos(packageInfos, headData))
            }
            homeData
        }

    private suspend fun buildAppInfos(
        packageInfos: List<String>,
        headData: List<VAppAddSection>
    ): List<EntityVAppInfo> =
        withContext(Dispatchers.IO) {
            // 已添加的应用不再出现在可添加列表中
            loadLocalApps().filterNot { packageInfos.contains(it.packageName) }
        }

    suspend fun requestNetAppListF(
        params: Map<String, String>
    ): HomeData =
        withContext(Dispatchers.IO) {
            // Exceptions from the request are not caught here and reach the caller, unlike in
            // getHotAppTest.
            supervisorScope {
                HomeData(createApi(HomeApi::class.java).getPackage(params).toResult())
            }
        }

    internal suspend fun loadLocalApps(): MutableList<EntityVAppInfo> =
        withContext(Dispatchers.IO) {
            // Flag 0 asks for no extra package details. The result is mapped into a new mutable
            // list, so callers can append to it.
            FApp1.getInstance().packageManager.getInstalledPackages(0)
                .filterNot { it.isSystem() }
                .mapTo(mutableListOf()) { EntityVAppInfo(it) }
        }

    private fun PackageInfo.isSystem(): Boolean {
        // UIDs below 10000 are Android's system range. For example, uid 1000 counts as system, and
        // uid 10123 with neither flag counts as a user app.
        return if (applicationInfo.uid < 10000) {
            true
        } else if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
            true
        } else {
            applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
        }
    }
}
