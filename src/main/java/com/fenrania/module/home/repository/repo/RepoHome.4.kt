/*
 * Loads home-screen data: a payment/VIP result from HomeApi, plus app lists built from
 * getInstalledVApps and from the device's installed package names. getHomeInstalledApps keeps only
 * virtual apps whose package is in getSnails(), and the two request methods pair that list with
 * the device package list. When the virtual list is shorter, they also filter the hot list through
 * getNotInstalledApps. Blocking work is moved to Dispatchers.IO. Only getVipInfo catches
 * exceptions; the other methods let them reach the caller.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import androidx.lifecycle.MutableLiveData
import app.core.exception.DataException
import app.core.data.result.Result
import app.core.viewmodel.FBaseRepository
import com.elrozo.virtual.client.e.h
import com.elrozo.virtual.remote.VAppInstallerParams
import com.elrozo.virtual.remote.VAppInstallerResult
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.database.table.EntityConsume
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util.toRoom
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.fenrania.renlenor.fdatabase.table.EntityPurse
import com.fenrania.module.home.api.HomeApi
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.entiy.AppTabItem
import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.HomeListEntity
import com.fenrania.module.home.entiy.SubsOrderInfo
import com.fenrania.module.home.entiy.VAppAddSection
import d.g.a.a.a.k
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class RepoHome : FBaseRepository() {

    /**
     * Created through createApi on first access, so nothing is built until getVipInfo first runs.
     */
    private val api: HomeApi by lazy { createApi(HomeApi::class.java) }

    /**
     * 会员信息
     */
    suspend fun getVipInfo(params: HashMap<String, String>): Result<HomeData?> {
        // Any Exception from the delay, the request or the conversion is returned as
        // failed(e.message, e) rather than thrown.
        return try {
            // Fixed 200 ms wait, so each call takes at least that long before the request starts.
            delay(200)
            val response = withContext(Dispatchers.IO) { api.getPayResult(params) }
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 安装==>获取本机apk信息
     */
    suspend fun getHomeInstalledApps(isUninstall: Boolean): MutableList<EntityVAppInfo> {
        // The result list is filled from inside the IO block, so any early return there yields an
        // empty list.
        return ArrayList<EntityVAppInfo>().apply {
            withContext(Dispatchers.IO) {
                val isNeedData: MutableList<EntityVAppInfo> = mutableListOf()
                // map is used only for its side effect of filling isNeedData; getSnails() is
                // called again for every app, and a null from getInstalledVApps leaves the list
                // empty.
                getInstalledVApps()?.toMutableList()?.map { a ->
                    if (getSnails().contains(a.packageName)) {
                        isNeedData.add(a)
                    }
                }
                val allLocal = isNeedData
                if (allLocal.isNullOrEmpty()) {
                    return@withContext
                }
                // Without isUninstall, only the three messaging package constants survive, each
                // added as it.clone(); the isUninstall branch adds the original objects in
                // getInstalledVApps order.
                if (!isUninstall) {
                    allLocal.forEach {
                        if (it.packageName == PACKAGE_NAME_WECHAT
                            || it.packageName == PACKAGE_NAME_WHATSAPP
                            || it.packageName == PACKAGE_NAME_FACEBOOK
                        ) {
                            this.add(it.clone())
                        }
                    }
                } else {
                    this.addAll(allLocal)
                }
            }
        }
    }

    suspend fun getAppTabs(): List<AppTabItem> {
        // Builds the tab list from AppTabItem.plusItems on the IO dispatcher.
        return withContext(Dispatchers.IO) { AppTabItem.plusItems() }
    }

    /**
     * 安装==>获取需要安装apk信息
     */
    suspend fun requestNetAppListF(
        isUninstall: Boolean,
        params: Map<String, String>,
        packageInfos: MutableList<String>,
        headData: MutableLiveData<MutableList<VAppAddSection>>,
        hotHomeList: MutableList<EntityVAppInfo>,
        allLocal1: MutableLiveData<MutableList<EntityVAppInfo>>
    ): HomeListEntity {
        return supervisorScope {
            // Flag 0 requests only basic PackageInfo; only the package names are kept, for
            // counting and membership checks.
            val localNetData = withContext(Dispatchers.IO) {
                FApp1.getInstance().packageManager.getInstalledPackages(0)
                    .map { it.packageName }
                    .toMutableList()
            }
            val vaData = withContext(Dispatchers.IO) { getHomeInstalledApps(isUninstall) }
            // A count check, not a set comparison: for example, 3 virtual apps against 40 device
            // packages continues to getNotInstalledApps, while 40 against 40 returns at once.
            if (vaData.size >= localNetData.size) {
                // The early result carries an empty fixedTabApps and leaves dependApps unset,
                // unlike the result on the later path.
                return@supervisorScope HomeListEntity(
                    hotApps = null,
                    fixedTabApps = ArrayList(),
                    vaApps = vaData
                )
            }
            val netApps = withContext(Dispatchers.IO) {
                getNotInstalledApps(packageInfos, localNetData, hotHomeList)
            }
            HomeListEntity(hotApps = null, dependApps = netApps, vaApps = vaData)
        }
    }

    /**
     * 安装==>获取需要安装apk信息
     */
    suspend fun requestLocalHotAppNotList(
        isUninstall: Boolean,
        packageInfos: MutableList<String>,
        hotHomeList: MutableList<EntityVAppInfo>,
        isVaNull: Boolean
    ): HomeListEntity {
        return supervisorScope {
            val localNetData = withContext(Dispatchers.IO) {
                FApp1.getInstance().packageManager.getInstalledPackages(0)
                    .map { it.packageName }
                    .toMutableList()
            }
            val vaData = withContext(Dispatchers.IO) { getHomeInstalledApps(isUninstall) }
            // Same flow as requestNetAppListF, except that isVaNull being true also forces the
            // early return, whatever the counts.
            if (vaData.size >= localNetData.size || isVaNull) {
                return@supervisorScope HomeListEntity(
                    hotApps = null,
                    fixedTabApps = ArrayList(),
                    vaApps = vaData
                )
            }
            val netApps = withContext(Dispatchers.IO) {
                getNotInstalledApps(packageInfos, localNetData, hotHomeList)
            }
            HomeListEntity(hotApps = null, dependApps = netApps, vaApps = vaData)
        }
    }

    private suspend fun getNotInstalledApps(
        packageInfos: MutableList<String>,
        localNetData: MutableList<String>,
        hotHomeList: MutableList<EntityVAppInfo>
    ): MutableList<EntityVAppInfo> {
        val packageManager: PackageManager = FApp1.getInstance().packageManager
        return supervisorScope {
            // Keeps hot apps that are installed on the device and not listed in packageInfos,
            // preserving hotHomeList order; for example, hot [a, b, c], device {a, b},
            // packageInfos [b] gives [a].
            hotHomeList.filter { app ->
                localNetData.contains(app.packageName) && !packageInfos.contains(app.packageName)
            }.toMutableList()
        }
    }

}

