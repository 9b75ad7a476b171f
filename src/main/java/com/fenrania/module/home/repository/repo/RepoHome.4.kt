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
     * The API is created lazily on first use and shared by most calls in this repository.
     */
    private val api: HomeApi by lazy { createApi(HomeApi::class.java) }

    /**
     * 会员信息
     */
    suspend fun getVipInfo(params: HashMap<String, String>): Result<HomeData?> {
        return try {
            delay(200)
            val response = withContext(Dispatchers.IO) { api.getPayResult(params) }
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 获取内购交易记录
     */
    suspend fun      queryAllPurse(): Result<List<EntityPurse>?> {
        return try {
            delay(200)
            // A null list from the DAO becomes a failed Result with a DataException whose message
            // is decoded from the string table. A non-null list, even an empty one, is a success.
            val data = toRoom()
                .purseDao()
                .getAll()
                ?: return failed(DataException(decrypt(1052, 1064, 2150)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 保存一条订单
     */
    suspend fun insertOnePurse(entity: EntityPurse): Result<Unit?> {
        return try {
            delay(200)
            toRoom()
                .purseDao()
                .insert(entity)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 删除一条订单
     */
    suspend fun deleteOnePurse(key: String): Result<Unit?> {
        return try {
            delay(200)
            toRoom()
                .purseDao()
                .delete(key)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 获取内购信息
     */
    suspend fun getOneConsume(sku: String): Result<EntityConsume?> {
        return try {
            delay(200)
            // A sku with no stored row becomes a failed Result rather than a success holding null.
            val data = toRoom()
                .consumeDao()
                .findBySku(sku)
                ?: return failed(DataException(decrypt(482, 494, 9130)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 保存一条订单
     */
    suspend fun insertOneConsume(e: EntityConsume): Result<Unit?> {
        return try {
            delay(200)
            toRoom()
                .consumeDao()
                .insert(e)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 删除一条订单
     */
    suspend fun deleteOneConsume(key: String): Result<Unit?> {
        return try {
            delay(200)
            // Consume rows are removed by sku, so key must be the sku used at insert.
            toRoom()
                .consumeDao()
                .deleteBySku(key)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 本地应用 => 获取全部应用信息
     */
    suspend fun getAllDataBaseApps(): Result<List<EntityDefault>?> {
        return try {
            delay(200)
            // A null list becomes a failed Result. An empty list is returned as a success.
            val data = toRoom()
                .installedAppDao()
                .getAll()
                ?: return failed(DataException(decrypt(256, 268, 1997)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    suspend fun testDb(id: Int, paName: String): Result<EntityDefault?> {
        return try {
            delay(200)
            // Looks up the same row as getOneAppOfIP, but reports a different decoded message when
            // nothing is found.
            val data = toRoom()
                .installedAppDao()
                .findByUserAndPackage(id, paName)
                ?: return failed(DataException(decrypt(1313, 1325, 4050)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 本地应用 => 获取一条应用信息
     */
    suspend fun getOneAppOfIP(
        userId: Int,
        pkg: String
    ): Result<EntityDefault?> {
        return try {
            delay(200)
            // Rows are keyed by user id and package name. No match becomes a failed Result with a
            // DataException.
            val data = toRoom()
                .installedAppDao()
                .findByUserAndPackage(userId, pkg)
                ?: return failed(DataException(decrypt(416, 428, 5630)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 本地应用 => 删除一条应用信息
     */
    suspend fun removeOneApp(userId: Int, pkg: String): Result<Unit?> {
        return try {
            delay(200)
            // Deletes by the user id and package pair. Removing a row that does not exist still
            // reports success as long as the DAO does not throw.
            toRoom()
                .installedAppDao()
                .deleteByUserAndPackage(userId, pkg)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 本地应用 => 更新一条应用信息
     */
    suspend fun updateOneApp(entity: EntityDefault): Result<Unit?> {
        return try {
            delay(200)
            toRoom()
                .installedAppDao()
                .update(entity)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 安装==>获取本机apk信息
     */
    suspend fun getHomeInstalledApps(isUninstall: Boolean): MutableList<EntityVAppInfo> {
        return ArrayList<EntityVAppInfo>().apply {
            withContext(Dispatchers.IO) {
                val isNeedData: MutableList<EntityVAppInfo> = mutableListOf()
                // map is used only for its side effect of adding matches, and its returned list is
                // discarded. A null result from getInstalledVApps leaves isNeedData empty.
                getInstalledVApps()?.toMutableList()?.map { a ->
                    if (getSnails().contains(a.packageName)) {
                        isNeedData.add(a)
                    }
                }
                val allLocal = isNeedData
                // With no matching entries the outer list stays empty, and an empty, non-null list
                // is returned.
                if (allLocal.isNullOrEmpty()) {
                    return@withContext
                }
                // When not in uninstall mode, only the three named messaging packages are
                // returned, and each is a clone so that later changes do not touch the source
                // entries. In uninstall mode every matched entry is returned as-is.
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

    suspend fun hasInstalledPackages(): Boolean {
        return withContext(Dispatchers.IO) {
            // Returns true when the package manager reports at least one installed package visible
            // to this app.
            FApp1.getInstance().packageManager.getInstalledPackages(0).isNotEmpty()
        }
    }

    suspend fun getAppTabs(): List<AppTabItem> {
        return withContext(Dispatchers.IO) { AppTabItem.plusItems() }
    }

    suspend fun queryLocalPackages(): MutableList<String> {
        return withContext(Dispatchers.IO) { getLocalPackages() }
    }

    suspend fun saveInstalledApps(entitys: List<EntityVAppInfo>) {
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
            val localNetData = withContext(Dispatchers.IO) {
                FApp1.getInstance().packageManager.getInstalledPackages(0)
                    .map { it.packageName }
                    .toMutableList()
            }
            val vaData = withContext(Dispatchers.IO) { getHomeInstalledApps(isUninstall) }
            // If the virtual list has at least as many entries as the device has installed
            // packages, the "not installed" lookup is skipped. The result then carries an empty
            // fixedTabApps list and no dependApps.
            if (vaData.size >= localNetData.size) {
                return@supervisorScope HomeListEntity(
                    hotApps = null,
                    fixedTabApps = ArrayList(),
                    vaApps = vaData
                )
            }
            val netApps = withContext(Dispatchers.IO) {
                // The device package list is passed along, so only hot apps actually present on
                // the device can be offered.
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
            // Same early exit as requestNetAppListF. In addition, isVaNull forces it regardless of
            // the counts.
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

    /**
     * 安装==>获取本机非系统应用包名
     */
    private suspend fun getLocalPackages(): MutableList<String> {
        return withContext(Dispatchers.IO) {
            // getInstalledPackages(0) requests no extra fields. This is enough because only
            // packageName and applicationInfo are read.
            FApp1.getInstance().packageManager.getInstalledPackages(0)
                .filterNot { isSystemApp(it) }
                .map { it.packageName }
                .toMutableList()
        }
    }

    private suspend fun getNotInstalledApps(
        packageInfos: MutableList<String>,
        localNetData: MutableList<String>,
        hotHomeList: MutableList<EntityVAppInfo>
    ): MutableList<EntityVAppInfo> {
        val packageManager: PackageManager = FApp1.getInstance().packageManager
        return supervisorScope {
            // Keeps hot-list apps that are installed on the device but absent from packageInfos.
            // Both checks use List.contains, so the cost is linear per app.
            hotHomeList.filter { app ->
                localNetData.contains(app.packageName) && !packageInfos.contains(app.packageName)
            }.toMutableList()
        }
    }

    private suspend fun buildNetAppList(
        packageInfos: MutableList<String>,
        netData: Result<List<HomeItem>?>? = null,
        headData: MutableLiveData<MutableList<VAppAddSection>>,
        hotHomeList: MutableList<EntityVAppInfo>,
        allLocal1: MutableLiveData<MutableList<EntityVAppInfo>>
    ): MutableList<HomeItem> {
        val packageManager: PackageManager = FApp1.getInstance().packageManager
        return supervisorScope {
            // Posts the hot-list apps whose packages appear in packageInfos to allLocal1. The
            // returned list is always empty.
            val localApps = hotHomeList.filter { app -> packageInfos.contains(app.packageName) }
            allLocal1.postValue(localApps.toMutableList())
            mutableListOf<HomeItem>()
        }
    }

    private suspend fun loadLocalAppInfos(
        packageInfos: MutableLiveData<MutableList<String>>,
        headData: MutableList<VAppAddSection>
    ): MutableList<EntityVAppInfo> {
        return withContext(Dispatchers.IO) {
            // Publishes the device's non-system package names to packageInfos via postValue, which
            // makes the call usable off the main thread. The returned list is always empty.
            packageInfos.postValue(getLocalPackages())
            mutableListOf<EntityVAppInfo>()
        }
    }

    private fun buildInstallerResult(entity: EntityVAppInfo): VAppInstallerResult {
        val param = VAppInstallerParams()
        val result: VAppInstallerResult
        // Apps already on the device are addressed by a URI built from a decoded prefix plus the
        // package name. Other apps are addressed by a file URI on their downloaded path.
        if (entity.isInstalledOnDevice) {
            result = h.h().R(
                Uri.parse(decrypt(47, 55, 5898) + entity.packageName),
                // 参数
                param
            )
        } else {
            // localPath must be non-null for apps not on the device, otherwise this throws
            // NullPointerException.
            val fullAppPath: String = entity.localPath!!
            result = h.h().R(Uri.fromFile(File(fullAppPath)), param)

        }
        return result
    }

    /**
     * 安装==>安装虚拟应用
     */
    suspend fun startInstallVApp(
        localApps: MutableList<EntityVAppInfo>?,
        entity: EntityVAppInfo,
        downloadLive: k<EntityVAppInfo>
    ): Boolean? {
        var index = 0
        var success: Boolean? = null
        withContext(Dispatchers.IO) {
            val iResult = buildInstallerResult(
                entity = entity,
            )
            // Any non-zero installer status returns false without caching the app or posting to
            // downloadLive.
            if (iResult.l != 0) {
                success = false
                return@withContext
            }
            localApps?.apply {
                var isHasLike = false
                // Scans localApps for an entry with the same non-empty package name, stopping at
                // the first match.
                while (index < size && !isHasLike) {
                    val packageName = get(index).packageName
                    isHasLike =
                        !entity.packageName.isNullOrEmpty() && packageName == entity.packageName
                    index++
                }
            }
            // On success the app is cached under user 0 as a non-local install, then posted to
            // observers. The cache write happens before the post.
            addCacheInstalledApp(
                userId = 0,
                pkg = entity.packageName,
                pkgPath = entity.localPath,
                isLocalInstall = false
            )
            downloadLive.postValue(entity)
            // Only a successful install reaches this assignment. The function returns false on
            // installer failure and true here.
            success = true
        }
        return success
    }

    /**
     * 安装==>按包名列表安装虚拟应用
     */
    suspend fun startInstallVAppOfPackgeInfos(
        localApps: List<String>?,
        entity: EntityVAppInfo,
        downloadLive: k<EntityVAppInfo>,
        isGreen: Boolean = false
    ): Boolean? {
        var index = 0
        var success: Boolean? = null
        withContext(Dispatchers.IO) {
            val iResult = buildInstallerResult(
                entity = entity,
            )
            if (iResult.l != 0) {
                success = false
                return@withContext
            }
            localApps?.apply {
                var isHasLike = false
                while (index < size && !isHasLike) {
                    val packageName = get(index)
                    isHasLike =
                        !entity.packageName.isNullOrEmpty() && packageName == entity.packageName
                    index++
                }
            }
            addCacheInstalledApp(
                userId = 0,
                pkg = entity.packageName,
                pkgPath = entity.localPath,
                isLocalInstall = false
            )
            downloadLive.postValue(entity)
            // Unlike startInstallVApp, success reports isGreen rather than true. With the default,
            // a successful install therefore returns false.
            success = isGreen
        }
        return success
    }

    /**
     * 检查本机APP是否是SystemApp
     */
    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        val appInfo = packageInfo.applicationInfo
        // An app counts as a system app when its uid is below Process.FIRST_APPLICATION_UID, when
        // it carries FLAG_SYSTEM, or when it carries FLAG_UPDATED_SYSTEM_APP. An updated
        // preinstalled app is therefore excluded as well.
        return appInfo.uid < Process.FIRST_APPLICATION_UID ||
                (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

}

