/*
 * Serves the home screen as a data layer over three sources: the virtual space of cloned apps
 * through VirtualCore, a Room database reached through toRoom() that holds installed-app, purchase
 * and consume rows, and the HomeApi endpoints. Most suspend methods pause 200 ms, make one DAO or
 * API call, and wrap the outcome as success or failed, so callers get an ApiResult instead of an
 * exception. Installs go to VirtualCore first and reach the installed-app table through
 * addCacheInstalledApp only when VirtualCore reports status 0, so a failed install leaves no
 * cached row. Text such as URIs, cache keys and error messages is built at run time by XOR-ing
 * slices of short tables with a key, through the file-level decrypt or the nested
 * NetDataLocalStrings.decode. Small nested classes wrap single API calls or response conversions,
 * and one is a dialog button listener.
 */
package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import androidx.lifecycle.MutableLiveData
import app.core.exception.DataException
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.database.table.EntityConsume
import com.fenrania.renlenor.fdatabase.table.EntityPurse
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.supervisorScope
import android.net.Uri
import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.remote.VAppInstallerParams
import com.elrozo.virtual.remote.VAppInstallerResult
import core.app.base.net.response.ApiResponse
import com.fenrania.module.home.api.HomeApi
import com.fenrania.module.home.entiy.AlertInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import cn.renlenor.fcore.extension.toResult
import com.fenrania.and.libapp.util.toRoom
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.google.gson.reflect.TypeToken
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.entiy.AppItem
import com.fenrania.module.home.entiy.HomeListEntity
import java.io.File

/**
 * Extends FBaseRepository, whose createApi, success and failed helpers the methods below use to
 * build the API and wrap every outcome.
 */
class RepoHome : FBaseRepository() {
    /**
     * Created on first use and then shared by the API methods here and by the nested request
     * classes; submitCallBack alone builds its own instance instead.
     */
    private val api: HomeApi by lazy { createApi(HomeApi::class.java) }

    /** The API that the nested request classes call. */
    fun getApiBridge() = api

    /** Every clone in the virtual space: one entry for each package and virtual user. */
    fun getInstalledVApps(): MutableList<EntityVAppInfo> =
        VirtualCore.get().getInstalledApps(0).flatMap { app -> app.installedUsers.map { EntityVAppInfo(it, app) } }.toMutableList()


    /**
     * 本地应用 => 保存一条应用信息
     */
    suspend fun insertOneAppData(entity: EntityDefault): ApiResult<Unit?> {
        // Any exception from the pause or the DAO comes back as failed(message, cause) instead of
        // propagating, so callers must check the ApiResult to learn whether the row was written.
        return try {
            // Waits 200 ms before touching the database; the same pause opens most of the methods
            // below.
            delay(200)
            toRoom()
                .installedAppDao()
                .insert(entity)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /** Removes the clone from the virtual space, with the name and icon stored for it. */
    suspend fun uninstallApp(userId: Int, pkg: String): ApiResult<Unit?> {
        return try {
            // check throws IllegalStateException with this message when VirtualCore returns false,
            // and the catch below turns it into failed, so the database row is deleted only after
            // a successful uninstall.
            check(VirtualCore.get().uninstallPackageAsUser(pkg, userId)) { "$pkg is not cloned for user $userId" }
            // Removes the stored row for the same user id and package, so the cached list stays in
            // step with the virtual space.
            toRoom().installedAppDao().deleteByUserAndPackage(userId, pkg)
            success(Unit)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 安装==>安装新应用
     */
    @Throws(Exception::class)
    suspend fun installNewApp(
        path: String?,
        packageName: String?,
        useSourceLocationFile: Boolean,
        isForceInstall: Boolean
    ): VAppInstallerResult {
        // Starts from default installer parameters; only the force flag below changes them.
        val params = VAppInstallerParams()
        // A forced install sets install flag 2 on the parameters; otherwise the flags keep their
        // default.
        if (isForceInstall) {
            params.setInstallFlags(2)
        }
        // With useSourceLocationFile the package is addressed by a URI built from a decoded format
        // string and packageName, and path is not read for the install; otherwise path must name
        // an APK file, and a null path makes the File constructor throw NullPointerException,
        // which propagates as @Throws declares.
        val uri: Uri = if (useSourceLocationFile) {
            Uri.parse(String.format(decrypt(804, 814, 7877), packageName))
        } else {
            Uri.fromFile(File(path))
        }
        // installPackage runs on the caller's dispatcher, and a status of 0 is what this method
        // treats as success.
        val result = VirtualCore.get().installPackage(uri, params)
        if (result.status == 0) {
            // Only a successful install is cached, always under user 0, with isLocalInstall
            // mirroring useSourceLocationFile; an exception from the cache write propagates to the
            // caller rather than becoming a failed result.
            addCacheInstalledApp(
                userId = 0,
                pkg = packageName,
                pkgPath = path,
                isLocalInstall = useSourceLocationFile
            )
        }
        // The raw VirtualCore result is returned in both cases, so callers read its status
        // themselves.
        return result
    }

    /**
     * 安装==>1.缓存本地安装列表
     */
    private suspend fun addCacheInstalledApp(
        userId: Int,
        pkg: String?,
        pkgPath: String?,
        isLocalInstall: Boolean
    ): ApiResult<Unit?>? {
        // Stays null only if the block below throws, and then the exception leaves this method
        // anyway, so a normal return always carries success.
        var result: ApiResult<Unit?>? = null
        // The DAO write runs on the IO dispatcher whatever context the caller is in.
        withContext(Dispatchers.IO) {
            // A null package name or path is stored as an empty string, so the DAO never receives
            // null for either.
            this@RepoHome.toRoom().installedAppDao()
                .addCacheInstalledApp(userId, pkg ?: "", pkgPath ?: "", isLocalInstall)
            result = success()
        }
        return result
    }

    /**
     * 通用弹窗
     */
    suspend fun getCommonDialog(params: HashMap<String, String>): ApiResult<AlertInfo?> {
        return try {
            delay(200)
            // The request and the conversion to ApiResult both run on the IO dispatcher, and an
            // exception from either one is caught below and returned as failed.
            val response = withContext(Dispatchers.IO) { api.alertUser(params) }
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 用户信息
     */
    suspend fun getUserInfo(params: HashMap<String, String>): ApiResult<User?> {
        return try {
            delay(200)
            // Same shape as getCommonDialog: the pause, then the request on IO, then the
            // conversion on IO, returning the User payload of the response.
            val response = withContext(Dispatchers.IO) { api.getUserInfo(params) }
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }
    /**
     * Unlike getUserInfo, the HomeApi call runs on the caller's dispatcher and only the toResult
     * conversion moves to IO; the payload type is left as Any.
     */
    suspend fun loginWithNoUser(params: HashMap<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.loginVisitor(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }
    /**
     * Sends the parameters through bindGoogleToken with the same pause, call and convert pattern;
     * a failure in either step comes back as failed.
     */
    suspend fun uploadFirebaseToken(params: HashMap<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.bindGoogleToken(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 上报回调
     */
    suspend fun submitCallBack(map: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            // Builds a fresh HomeApi through createApi on every call instead of using the shared
            // lazy api field.
            val response = createApi(HomeApi::class.java).feedback(map)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * Passes the parameters to upgrade and returns the converted response with its payload typed
     * only as Any.
     */
    suspend fun checkUpdate(params: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.upgrade(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * Only calls deleteUser and converts the reply; no local table is cleared by this method.
     */
    suspend fun deleteAccount(params: HashMap<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.deleteUser(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }


    /**
     * Calls googleAuth with the given map; unlike checkTheOrderSubs, the payload stays untyped.
     */
    suspend fun checkTheOrder(params: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.googleAuth(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * Calls getPayResult and types the converted payload as HomeListEntity.
     */
    suspend fun checkTheOrderSubs(params: Map<String, String>): ApiResult<HomeListEntity?> {
        return try {
            delay(200)
            val response = api.getPayResult(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }


    /**
     * 内购 => 获取内购交易记录
     */
    suspend fun      queryAllPurse(): ApiResult<List<EntityPurse>?> {
        return try {
            delay(200)
            // A null list from the DAO returns early through the elvis with failed, carrying a
            // DataException whose message comes from the string table; an empty list is still a
            // success.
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
    suspend fun insertOnePurse(entity: EntityPurse): ApiResult<Unit?> {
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
    suspend fun deleteOnePurse(key: String): ApiResult<Unit?> {
        return try {
            delay(200)
            // The key is passed as the purchase token, and the DAO's return value is not checked,
            // so success only means that no exception was thrown.
            toRoom()
                .purseDao()
                .deleteByToken(key)
            success()
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 内购 => 获取内购信息
     */
    suspend fun getOneConsume(sku: String): ApiResult<EntityConsume?> {
        return try {
            delay(200)
            // The lookup is by sku; when no row matches, the DAO gives null and the method returns
            // failed with a DataException, so "not found" reaches callers only through the failed
            // branch.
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
    suspend fun insertOneConsume(e: EntityConsume): ApiResult<Unit?> {
        // Inside the catch block below, the caught exception named e shadows this parameter of the
        // same name.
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
    suspend fun deleteOneConsume(key: String): ApiResult<Unit?> {
        return try {
            delay(200)
            // Removes by sku, the same key getOneConsume looks up; as with the other deletes, a
            // missing row is not reported.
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
    suspend fun getAllDataBaseApps(): ApiResult<List<EntityDefault>?> {
        return try {
            delay(200)
            // Same null-versus-empty rule as queryAllPurse: only a null list from installedAppDao
            // leads to failed.
            val data = toRoom()
                .installedAppDao()
                .getAll()
                ?: return failed(DataException(decrypt(256, 268, 1997)))
            success(data)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * Performs the same user-and-package lookup as getOneAppOfIP and differs only in the decoded
     * message used when no row exists.
     */
    suspend fun testDb(id: Int, paName: String): ApiResult<EntityDefault?> {
        return try {
            delay(200)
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
    ): ApiResult<EntityDefault?> {
        return try {
            delay(200)
            // The lookup uses the user id and the package together, so the same package cloned
            // under another user id is a different row.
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
    suspend fun removeOneApp(userId: Int, pkg: String): ApiResult<Unit?> {
        return try {
            delay(200)
            // Deletes only the database row; unlike uninstallApp, it leaves the clone in
            // VirtualCore untouched.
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
    suspend fun updateOneApp(entity: EntityDefault): ApiResult<Unit?> {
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

    suspend fun hasInstalledPackages(): Boolean {
        return withContext(Dispatchers.IO) {
            // Asks the device PackageManager on IO whether it lists any package at all; system
            // apps count here, unlike in getLocalPackages.
            FApp1.getInstance().packageManager.getInstalledPackages(0).isNotEmpty()
        }
    }

    suspend fun queryLocalPackages(): MutableList<String> {
        // Public entry to getLocalPackages, which itself also switches to IO.
        return withContext(Dispatchers.IO) { getLocalPackages() }
    }

    suspend fun saveInstalledApps(entitys: List<EntityVAppInfo>) {
    }

    /**
     * 安装==>获取本机非系统应用包名
     */
    private suspend fun getLocalPackages(): MutableList<String> {
        return withContext(Dispatchers.IO) {
            // Lists every package the app's PackageManager can see, drops those that isSystemApp
            // flags, and keeps the names in the order PackageManager returns; on Android 11 and
            // later, the visible set depends on the package visibility the app declares.
            FApp1.getInstance().packageManager.getInstalledPackages(0)
                .filterNot { isSystemApp(it) }
                .map { it.packageName }
                .toMutableList()
        }
    }

    private suspend fun buildNetAppList(
        packageInfos: MutableList<String>,
        netData: ApiResult<List<HomeItem>?>? = null,
        headData: MutableLiveData<MutableList<VAppAddSection>>,
        hotHomeList: MutableList<EntityVAppInfo>,
        allLocal1: MutableLiveData<MutableList<EntityVAppInfo>>
    ): MutableList<HomeItem> {
        val packageManager: PackageManager = FApp1.getInstance().packageManager
        return supervisorScope {
            // Keeps the entries of hotHomeList whose package is in packageInfos. Example: entries
            // for packages a, b and c, checked against installed names [b], leave a list holding
            // only b. Each contains call scans the whole name list.
            val localApps = hotHomeList.filter { app -> packageInfos.contains(app.packageName) }
            // postValue hands the subset to the main thread; if several posts arrive before it
            // runs, observers see only the latest one.
            allLocal1.postValue(localApps.toMutableList())
            // The caller always receives a new, empty list; the filtered result reaches it only
            // through allLocal1.
            mutableListOf<HomeItem>()
        }
    }

    private suspend fun loadLocalAppInfos(
        packageInfos: MutableLiveData<MutableList<String>>,
        headData: MutableList<VAppAddSection>
    ): MutableList<EntityVAppInfo> {
        return withContext(Dispatchers.IO) {
            // postValue is what lets this IO block publish the device's non-system package names;
            // the returned list is always empty.
            packageInfos.postValue(getLocalPackages())
            mutableListOf<EntityVAppInfo>()
        }
    }

    /**
     * Runs synchronously on the caller's thread and picks the install source from isRemote: a
     * remote entity installs by a URI made of a decoded prefix plus its package name, a local one
     * from its apkPath file, both with default parameters.
     */
    private fun buildInstallerResult(entity: EntityVAppInfo): VAppInstallerResult {
        val param = VAppInstallerParams()
        val result: VAppInstallerResult
        if (entity.isRemote) {
            result = VirtualCore.get().installPackage(
                Uri.parse(decrypt(47, 55, 5898) + entity.packageName),
                // 参数
                param
            )
        } else {
            // apkPath must be non-null for apps not on the device, otherwise this throws
            // NullPointerException.
            val fullAppPath: String = entity.apkPath!!
            result = VirtualCore.get().installPackage(Uri.fromFile(File(fullAppPath)), param)

        }
        return result
    }

    /**
     * 安装==>安装虚拟应用
     */
    suspend fun startInstallVApp(
        localApps: MutableList<EntityVAppInfo>?,
        entity: EntityVAppInfo,
        downloadLive: MutableLiveData<EntityVAppInfo>
    ): Boolean? {
        // A scan counter: after the loop below it points one past the first matching entry, or
        // equals the list size when none matches.
        var index = 0
        var success: Boolean? = null
        // The install, the cache write and the LiveData post run on IO in this order; success
        // stays null only if an exception escapes, and then the method throws instead of
        // returning.
        withContext(Dispatchers.IO) {
            val iResult = buildInstallerResult(
                entity = entity,
            )
            // Any non-zero status stops here with false, before anything is cached or posted, so
            // downloadLive is only posted after a successful install.
            if (iResult.status != 0) {
                success = false
                return@withContext
            }
            localApps?.apply {
                var isHasLike = false
                // Stops at the first entry whose package equals the entity's; an entity with a
                // null or empty package never matches, so the scan then covers the whole list.
                // Example: packages a, b and c with entity b leave index at 2.
                while (index < size && !isHasLike) {
                    val packageName = get(index).packageName
                    isHasLike =
                        !entity.packageName.isNullOrEmpty() && packageName == entity.packageName
                    index++
                }
            }
            // The cache row always uses user 0 and isLocalInstall false, whatever isRemote says; a
            // null apkPath is stored as an empty string.
            addCacheInstalledApp(
                userId = 0,
                pkg = entity.packageName,
                pkgPath = entity.apkPath,
                isLocalInstall = false
            )
            // postValue is used because this block runs on an IO thread, not on the main thread.
            downloadLive.postValue(entity)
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
        downloadLive: MutableLiveData<EntityVAppInfo>,
        isGreen: Boolean = false
    ): Boolean? {
        // Same flow as startInstallVApp, except that localApps holds bare package names, so each
        // entry is compared directly with the entity's package.
        var index = 0
        var success: Boolean? = null
        withContext(Dispatchers.IO) {
            val iResult = buildInstallerResult(
                entity = entity,
            )
            if (iResult.status != 0) {
                success = false
                return@withContext
            }
            localApps?.apply {
                var isHasLike = false
                // Example: names x and y with entity package y stop with index 2; with a null
                // entity package, the loop walks both names and also ends at 2.
                while (index < size && !isHasLike) {
                    val packageName = get(index)
                    isHasLike =
                        !entity.packageName.isNullOrEmpty() && packageName == entity.packageName
                    index++
                }
            }
            // Cached under user 0 with isLocalInstall false, as in startInstallVApp.
            addCacheInstalledApp(
                userId = 0,
                pkg = entity.packageName,
                pkgPath = entity.apkPath,
                isLocalInstall = false
            )
            downloadLive.postValue(entity)
            // As in startInstallVApp, a successful install returns true.
            success = true
        }
        return success
    }

    /**
     * 检查本机APP是否是SystemApp
     */
    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        val appInfo = packageInfo.applicationInfo
        // Any one of three tests marks a package as a system app: a uid below
        // Process.FIRST_APPLICATION_UID (10000), the FLAG_SYSTEM bit, or FLAG_UPDATED_SYSTEM_APP
        // for an update to a built-in app. Example: uid 1000 is a system app whatever its flags;
        // uid 10123 with flags 0 is not.
        return appInfo.uid < Process.FIRST_APPLICATION_UID ||
                (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

    /**
     * Defers the alert request until request() is called; as a nested class it reads the
     * repository's private api field directly, while GetUserInfo goes through getApiBridge.
     */
    class CommonDialogRequest(
        private val repo: RepoHome,
        private val params: HashMap<String, String>,
    ) {
        suspend fun request(): ApiResponse<AlertInfo?> {
            // Returns the raw ApiResponse without the pause, the IO switch or the toResult
            // conversion that getCommonDialog applies, so exceptions reach the caller.
            return repo.api.alertUser(params)
        }
    }

    /**
     * Loads a list of names from the local string-list cache, filling the cache with built-in
     * defaults when it holds nothing usable.
     */
    class NetAppListNamesTask(private val scope: CoroutineScope) {
        suspend fun load(): List<String> {
            // async starts the work as a child of the supplied scope and await suspends until it
            // ends, so cancelling that scope makes load throw CancellationException.
            return scope.async {
                val cacheKey = NetDataLocalStrings.decode(0, 16, 28174)
                // A missing or empty cached list falls through to the eight defaults below, which
                // are then written back under the same key so that later calls read them from the
                // cache.
                com.fenrania.module.home.cache.getStringList<String>(cacheKey)
                    ?.takeIf { it.isNotEmpty() }
                    ?: mutableListOf(
                        NetDataLocalStrings.decode(16, 37, 24227),
                        NetDataLocalStrings.decode(37, 57, 23878),
                        NetDataLocalStrings.decode(57, 79, 29467),
                        NetDataLocalStrings.decode(79, 98, 32564),
                        NetDataLocalStrings.decode(98, 115, 25840),
                        NetDataLocalStrings.decode(115, 127, 22833),
                        NetDataLocalStrings.decode(127, 151, 31720),
                        NetDataLocalStrings.decode(151, 165, 30577),
                    ).also {
                        // putStringList runs inside also, so the list that is returned is the same
                        // list just cached.
                        com.fenrania.module.home.cache.putStringList(
                            cacheKey,
                            it,
                        )
                    }
            }.await()
        }

        /**
         * Keeps its own string pool, separate from the file-level table; the slices used above run
         * back to back, each end being the next start, from 0 to 165.
         */
        private object NetDataLocalStrings {
            // XOR-decodes a slice of the encoded string pool with the given key.
            fun decode(start: Int, end: Int, key: Int): String {
                // The output length is end minus start; for example, decode(0, 16, 28174) reads 16
                // entries and returns a 16-character string.
                val chars = CharArray(end - start)
                for (i in 0..<(end - start)) {
                    // Each short is widened to Int for the XOR and narrowed back to Char, which
                    // keeps the low 16 bits.
                    chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
                }
                return String(chars)
            }

            /**
             * Declared after decode but initialized when the object is first used, before any
             * decode call can read it.
             */
            private val encodedChars =
                shortArrayOf(
                    28253, 28254, 28241, 28229, 28235, 28247, 28241, 28226,
                    28225, 28237, 28239, 28226, 28241, 28230, 28225, 28250,
                    24256, 24268, 24270, 24205, 24266, 24269, 24272, 24279, 24258,
                    24260, 24273, 24258, 24270, 24205, 24258, 24269, 24263, 24273, 24268,
                    24266, 24263, 23845, 23849, 23851, 23912, 23861, 23848, 23847, 23862,
                    23845, 23854, 23847, 23858, 23912, 23847, 23848, 23842, 23860, 23849,
                    23855, 23842, 29556, 29545, 29564, 29493, 29551, 29566, 29559, 29566,
                    29564, 29545, 29562, 29558, 29493, 29558, 29566, 29544, 29544, 29566,
                    29557, 29564, 29566, 29545, 32599, 32603, 32601, 32538, 32576, 32579,
                    32605, 32576, 32576, 32593, 32582, 32538, 32597, 32602, 32592, 32582,
                    32603, 32605, 32592, 25747, 25759, 25757, 25822, 25750, 25745, 25747,
                    25749, 25746, 25759, 25759, 25755, 25822, 25756, 25753, 25732, 25749,
                    22866, 22878, 22876, 22815, 22854, 22873, 22864, 22853, 22850, 22864,
                    22849, 22849, 31627, 31623, 31621, 31686, 31643, 31643, 31686, 31625,
                    31622, 31628, 31642, 31623, 31617, 31628, 31686, 31645, 31631, 31627,
                    31686, 31644, 31642, 31617, 31620, 31620, 30482, 30494, 30492, 30559,
                    30469, 30484, 30495, 30482, 30484, 30495, 30469, 30559, 30492, 30492,
                )
        }
    }

    /**
     * 对话框按钮点击监听, 点击时调用 [dismissDialogIfShown] 并返回 false
     */
    class DialogClickHandler() : OnDialogButtonClickListener<BaseDialog> {

        private fun handleClick(dialog: MessageDialog, view: View): Boolean {
            // Ignores the dialog and view it was given and calls dismissDialogIfShown, which takes
            // no reference to this dialog.
            dismissDialogIfShown()
            return false
        }

        override fun onClick(dialog: BaseDialog, v: View): Boolean {
            // The cast assumes the listener is attached to a MessageDialog; any other BaseDialog
            // throws ClassCastException here.
            return handleClick(dialog as MessageDialog, v)
        }
    }

    /**
     * Holds the repository and parameters for a later getUserInfo call; execute returns the raw
     * response without the pause or error wrapping, reaching the private api field through
     * getApiBridge.
     */
    class GetUserInfo(
        private val repo: RepoHome,
        private val params: HashMap<String, String>
    ) {
        suspend fun execute() = repo.getApiBridge().getUserInfo(params)
    }

    /**
     * Wraps a response that has already arrived so its conversion can run later; the DoNet classes
     * below have the same body and differ only in the payload type they accept.
     */
    class DoNetAny(private val result: ApiResponse<out Any>) {
        suspend fun execute() = result.toResult()
    }

    /**
     * The out projection lets a response of any HomeListEntity subtype be passed in.
     */
    class DoNetEntity(private val result: ApiResponse<out HomeListEntity>) {
        suspend fun execute() = result.toResult()
    }

    // Gson type token for deserializing a list of app infos
    class EntityVAppInfoListType : TypeToken<MutableList<EntityVAppInfo>>()

    class DoNetUser(private val result: ApiResponse<out User>) {
        suspend fun execute() = result.toResult()
    }

    class DoNetProfile(private val result: ApiResponse<out AppItem>) {
        suspend fun execute() = result.toResult()
    }

    class DoNetOther(private val result: ApiResponse<out Any>) {
        suspend fun execute() = result.toResult()
    }
}

/**
 * 加密字符串表
 */
private val ENCRYPTED_STRINGS = shortArrayOf(7607, 7605, 7608, 7608, 7668, 7584, 7611, 7668, 7667, 7590, 7601, 7591, 7585, 7609,
        7601, 7667, 7668, 7606, 7601, 7602, 7611, 7590, 7601, 7668, 7667, 7613, 7610, 7586, 7611, 7615, 7601, 7667,
        7668, 7587, 7613, 7584, 7612, 7668, 7607, 7611, 7590, 7611, 7585, 7584, 7613, 7610, 7601, 6010, 5995, 5993,
        5985, 5995, 5997, 5999, 5936, 7734, 7732, 7717, 7801, 7800, 7771, 7793, 7793, 7793, 7793, 7793, 7793, 7793,
        7793, 7793, 7793, 7793, 7793, 7793, 7793, 7793, 7793, 7807, 7736, 15991, 7720, 7807, 7713, 7728, 7730, 7738,
        7728, 7734, 7732, 7711, 7728, 7740, 7732, 7724, 7795, 7800, 7805, 7793, 7713, 7728, 7715, 7728, 7740, 7714,
        7800, 4128, 4130, 4147, 4207, 4206, 4201, 4142, 4137, 4148, 4147, 4134, 4139, 4139, 4119, 4134, 4132, 4140,
        4134, 4128, 4130, 4207, 4114, 4149, 4142, 12385, 4207, 4130, 4137, 4147, 4142, 4147, 4158, 4201, 4151, 4134,
        4147, 4143, 4198, 4198, 4206, 4206, 4203, 4199, 4151, 4134, 4149, 4134, 4138, 4148, 4206, 3292, 3294, 3283,
        3283, 3231, 3275, 3280, 3231, 3224, 3277, 3290, 3276, 3274, 3282, 3290, 3224, 3231, 3293, 3290, 3289, 3280,
        3277, 3290, 3231, 3224, 3286, 3281, 3273, 3280, 3284, 3290, 3224, 3231, 3272, 3286, 3275, 3287, 3231, 3292,
        3280, 3277, 3280, 3274, 3275, 3286, 3281, 3290, 734, 728, 718, 718, 712, 712, 713, 1602, 1600, 1613, 1613,
        1537, 1621, 1614, 1537, 1542, 1619, 1604, 1618, 1620, 1612, 1604, 1542, 1537, 1603, 1604, 1607, 1614, 1619,
        1604, 1537, 1542, 1608, 1615, 1623, 1614, 1610, 1604, 1542, 1537, 1622, 1608, 1621, 1609, 1537, 1602, 1614,
        1619, 1614, 1620, 1621, 1608, 1615, 1604, 1961, 1964, 1977, 1964, 2029, 1956, 1982, 2029, 1955, 1976, 1953,
        1953, 5157, 5155, 5173, 5173, 5171, 5171, 5170, 343, 341, 344, 344, 276, 320, 347, 276, 275, 326, 337, 327,
        321, 345, 337, 275, 276, 342, 337, 338, 347, 326, 337, 276, 275, 349, 346, 322, 347, 351, 337, 275, 276,
        323, 349, 320, 348, 276, 343, 347, 326, 347, 321, 320, 349, 346, 337, 8001, 8003, 8014, 8014, 7938, 8022,
        8013, 7938, 7941, 8016, 8007, 8017, 8023, 8015, 8007, 7941, 7938, 8000, 8007, 8004, 8013, 8016, 8007, 7938,
        7941, 8011, 8012, 8020, 8013, 8009, 8007, 7941, 7938, 8021, 8011, 8022, 8010, 7938, 8001, 8013, 8016, 8013,
        8023, 8022, 8011, 8012, 8007, 9232, 9234, 9247, 9247, 9299, 9223, 9244, 9299, 9300, 9217, 9238, 9216, 9222,
        9246, 9238, 9300, 9299, 9233, 9238, 9237, 9244, 9217, 9238, 9299, 9300, 9242, 9245, 9221, 9244, 9240, 9238,
        9300, 9299, 9220, 9242, 9223, 9243, 9299, 9232, 9244, 9217, 9244, 9222, 9223, 9242, 9245, 9238, 5530, 5535,
        5514, 5535, 5598, 5527, 5517, 5598, 5520, 5515, 5522, 5522, 3245, 3243, 3261, 3261, 3259, 3259, 3258, 7669,
        7671, 7674, 7674, 7606, 7650, 7673, 7606, 7601, 7652, 7667, 7653, 7651, 7675, 7667, 7601, 7606, 7668, 7667,
        7664, 7673, 7652, 7667, 7606, 7601, 7679, 7672, 7648, 7673, 7677, 7667, 7601, 7606, 7649, 7679, 7650, 7678,
        7606, 7669, 7673, 7652, 7673, 7651, 7650, 7679, 7672, 7667, 9166, 9163, 9182, 9163, 9098, 9155, 9177, 9098,
        9156, 9183, 9158, 9158, 4801, 4807, 4817, 4817, 4823, 4823, 4822, 3455, 3453, 3440, 3440, 3388, 3432, 3443,
        3388, 3387, 3438, 3449, 3439, 3433, 3441, 3449, 3387, 3388, 3454, 3449, 3450, 3443, 3438, 3449, 3388, 3387,
        3445, 3442, 3434, 3443, 3447, 3449, 3387, 3388, 3435, 3445, 3432, 3444, 3388, 3455, 3443, 3438, 3443, 3433,
        3432, 3445, 3442, 3449, 4437, 4439, 4442, 4442, 4374, 4418, 4441, 4374, 4369, 4420, 4435, 4421, 4419, 4443,
        4435, 4369, 4374, 4436, 4435, 4432, 4441, 4420, 4435, 4374, 4369, 4447, 4440, 4416, 4441, 4445, 4435, 4369,
        4374, 4417, 4447, 4418, 4446, 4374, 4437, 4441, 4420, 4441, 4419, 4418, 4447, 4440, 4435, 3428, 3430, 3435,
        3435, 3367, 3443, 3432, 3367, 3360, 3445, 3426, 3444, 3442, 3434, 3426, 3360, 3367, 3429, 3426, 3425, 3432,
        3445, 3426, 3367, 3360, 3438, 3433, 3441, 3432, 3436, 3426, 3360, 3367, 3440, 3438, 3443, 3439, 3367, 3428,
        3432, 3445, 3432, 3442, 3443, 3438, 3433, 3426, 2124, 2122, 2140, 2140, 2138, 2138, 2139, 3915, 3913, 3908,
        3908, 3848, 3932, 3911, 3848, 3855, 3930, 3917, 3931, 3933, 3909, 3917, 3855, 3848, 3914, 3917, 3918, 3911,
        3930, 3917, 3848, 3855, 3905, 3910, 3934, 3911, 3907, 3917, 3855, 3848, 3935, 3905, 3932, 3904, 3848, 3915,
        3911, 3930, 3911, 3933, 3932, 3905, 3910, 3917, 7871, 7865, 7855, 7855, 7849, 7849, 7848, 4594, 4592, 4605,
        4605, 4529, 4581, 4606, 4529, 4534, 4579, 4596, 4578, 4580, 4604, 4596, 4534, 4529, 4595, 4596, 4599, 4606,
        4579, 4596, 4529, 4534, 4600, 4607, 4583, 4606, 4602, 4596, 4534, 4529, 4582, 4600, 4581, 4601, 4529, 4594,
        4606, 4579, 4606, 4580, 4581, 4600, 4607, 4596, 3009, 3015, 3025, 3025, 3031, 3031, 3030, 1439, 1437, 1424,
        1424, 1500, 1416, 1427, 1500, 1499, 1422, 1433, 1423, 1417, 1425, 1433, 1499, 1500, 1438, 1433, 1434, 1427,
        1422, 1433, 1500, 1499, 1429, 1426, 1418, 1427, 1431, 1433, 1499, 1500, 1419, 1429, 1416, 1428, 1500, 1439,
        1427, 1422, 1427, 1417, 1416, 1429, 1426, 1433, 7861, 7844, 7846, 7854, 7844, 7842, 7840, 7935, 7904, 7862,
        4576, 4587, 4604, 4587, 4516, 4582, 4587, 4580, 4589, 4516, 4569, 4606, 4600, 4579, 4580, 4589, 4516, 4588,
        4581, 4600, 4583, 4587, 4606, 4514, 4588, 4581, 4600, 4583, 4587, 4606, 4518, 4522, 4512, 4587, 4600, 4589,
        4601, 4515, 6226, 6179, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6268, 6235,
        6208, 6151, 6233, 6216, 6235, 6234, 6220, 6145, 14351, 6234, 6255, 6214, 6235, 6218, 6220, 6240, 6215, 6234,
        6237, 6216, 6213, 6213, 6144, 6162, 6179, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6153, 6228, 8686, 8607,
        8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8640, 8679, 8700, 8635, 8691, 8679,
        8698, 8696, 8659, 8700, 435, 8678, 8659, 8698, 8679, 8694, 8688, 8668, 8699, 8678, 8673, 8692, 8697, 8697,
        8636, 8622, 8607, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8629, 8680, 4280, 4271, 4281, 4287, 4262, 4286,
        7950, 7948, 7937, 7937, 8013, 7961, 7938, 8013, 8010, 7967, 7944, 7966, 7960, 7936, 7944, 8010, 8013, 7951,
        7944, 7947, 7938, 7967, 7944, 8013, 8010, 7940, 7939, 7963, 7938, 7942, 7944, 8010, 8013, 7962, 7940, 7961,
        7941, 8013, 7950, 7938, 7967, 7938, 7960, 7961, 7940, 7939, 7944, 6521, 6523, 6518, 6518, 6458, 6510, 6517,
        6458, 6461, 6504, 6527, 6505, 6511, 6519, 6527, 6461, 6458, 6520, 6527, 6524, 6517, 6504, 6527, 6458, 6461,
        6515, 6516, 6508, 6517, 6513, 6527, 6461, 6458, 6509, 6515, 6510, 6514, 6458, 6521, 6517, 6504, 6517, 6511,
        6510, 6515, 6516, 6527, 2050, 2055, 2066, 2055, 2118, 2063, 2069, 2118, 2056, 2067, 2058, 2058, 2784, 2790,
        2800, 2800, 2806, 2806, 2807, 3784, 3786, 3783, 3783, 3723, 3807, 3780, 3723, 3724, 3801, 3790, 3800, 3806,
        3782, 3790, 3724, 3723, 3785, 3790, 3789, 3780, 3801, 3790, 3723, 3724, 3778, 3781, 3805, 3780, 3776, 3790,
        3724, 3723, 3804, 3778, 3807, 3779, 3723, 3784, 3780, 3801, 3780, 3806, 3807, 3778, 3781, 3790, 5683, 5685,
        5667, 5667, 5669, 5669, 5668, 7460, 7462, 7467, 7467, 7527, 7475, 7464, 7527, 7520, 7477, 7458, 7476, 7474,
        7466, 7458, 7520, 7527, 7461, 7458, 7457, 7464, 7477, 7458, 7527, 7520, 7470, 7465, 7473, 7464, 7468, 7458,
        7520, 7527, 7472, 7470, 7475, 7471, 7527, 7460, 7464, 7477, 7464, 7474, 7475, 7470, 7465, 7458, 4077, 4079,
        4066, 4066, 4014, 4090, 4065, 4014, 4009, 4092, 4075, 4093, 4091, 4067, 4075, 4009, 4014, 4076, 4075, 4072,
        4065, 4092, 4075, 4014, 4009, 4071, 4064, 4088, 4065, 4069, 4075, 4009, 4014, 4089, 4071, 4090, 4070, 4014,
        4077, 4065, 4092, 4065, 4091, 4090, 4071, 4064, 4075, 6197, 6199, 6202, 6202, 6262, 6178, 6201, 6262, 6257,
        6180, 6195, 6181, 6179, 6203, 6195, 6257, 6262, 6196, 6195, 6192, 6201, 6180, 6195, 6262, 6257, 6207, 6200,
        6176, 6201, 6205, 6195, 6257, 6262, 6177, 6207, 6178, 6206, 6262, 6197, 6201, 6180, 6201, 6179, 6178, 6207,
        6200, 6195, 7918, 7916, 7905, 7905, 7853, 7929, 7906, 7853, 7850, 7935, 7912, 7934, 7928, 7904, 7912, 7850,
        7853, 7919, 7912, 7915, 7906, 7935, 7912, 7853, 7850, 7908, 7907, 7931, 7906, 7910, 7912, 7850, 7853, 7930,
        7908, 7929, 7909, 7853, 7918, 7906, 7935, 7906, 7928, 7929, 7908, 7907, 7912, 4022, 4019, 4006, 4019, 4082,
        4027, 4001, 4082, 4028, 4007, 4030, 4030, 6260, 6258, 6244, 6244, 6242, 6242, 6243, 11738, 11736, 11733,
        11733, 11673, 11725, 11734, 11673, 11678, 11723, 11740, 11722, 11724, 11732, 11740, 11678, 11673, 11739,
        11740, 11743, 11734, 11723, 11740, 11673, 11678, 11728, 11735, 11727, 11734, 11730, 11740, 11678, 11673,
        11726, 11728, 11725, 11729, 11673, 11738, 11734, 11723, 11734, 11724, 11725, 11728, 11735, 11740, 1347,
        1349, 1363, 1363, 1365, 1365, 1364, 2079, 2077, 2064, 2064, 2140, 2056, 2067, 2140, 2139, 2062, 2073, 2063,
        2057, 2065, 2073, 2139, 2140, 2078, 2073, 2074, 2067, 2062, 2073, 2140, 2139, 2069, 2066, 2058, 2067, 2071,
        2073, 2139, 2140, 2059, 2069, 2056, 2068, 2140, 2079, 2067, 2062, 2067, 2057, 2056, 2069, 2066, 2073, 8902,
        8900, 8905, 8905, 8837, 8913, 8906, 8837, 8834, 8919, 8896, 8918, 8912, 8904, 8896, 8834, 8837, 8903, 8896,
        8899, 8906, 8919, 8896, 8837, 8834, 8908, 8907, 8915, 8906, 8910, 8896, 8834, 8837, 8914, 8908, 8913, 8909,
        8837, 8902, 8906, 8919, 8906, 8912, 8913, 8908, 8907, 8896, 3909, 3911, 3914, 3914, 3846, 3922, 3913, 3846,
        3841, 3924, 3907, 3925, 3923, 3915, 3907, 3841, 3846, 3908, 3907, 3904, 3913, 3924, 3907, 3846, 3841, 3919,
        3912, 3920, 3913, 3917, 3907, 3841, 3846, 3921, 3919, 3922, 3918, 3846, 3909, 3913, 3924, 3913, 3923, 3922,
        3919, 3912, 3907, 774, 772, 777, 777, 837, 785, 778, 837, 834, 791, 768, 790, 784, 776, 768, 834, 837, 775,
        768, 771, 778, 791, 768, 837, 834, 780, 779, 787, 778, 782, 768, 834, 837, 786, 780, 785, 781, 837, 774,
        778, 791, 778, 784, 785, 780, 779, 768, 314, 312, 309, 309, 377, 301, 310, 377, 382, 299, 316, 298, 300,
        308, 316, 382, 377, 315, 316, 319, 310, 299, 316, 377, 382, 304, 311, 303, 310, 306, 316, 382, 377, 302,
        304, 301, 305, 377, 314, 310, 299, 310, 300, 301, 304, 311, 316, 2143, 2141, 2128, 2128, 2076, 2120, 2131,
        2076, 2075, 2126, 2137, 2127, 2121, 2129, 2137, 2075, 2076, 2142, 2137, 2138, 2131, 2126, 2137, 2076, 2075,
        2133, 2130, 2122, 2131, 2135, 2137, 2075, 2076, 2123, 2133, 2120, 2132, 2076, 2143, 2131, 2126, 2131, 2121,
        2120, 2133, 2130, 2137, 1558, 1552, 1542, 1542, 1536, 1536, 1537)

/**
 * 解密字符串表中 [start, end) 段，按 key 逐字异或
 */
private fun decrypt(start: Int, end: Int, key: Int): String {
    // Reads ENCRYPTED_STRINGS from start up to end and XORs each entry with key; for example,
    // decrypt(1052, 1064, 2150) yields 12 characters. An end below start makes CharArray throw
    // NegativeArraySizeException, and an end past the table throws ArrayIndexOutOfBoundsException.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        // Same widening and narrowing as NetDataLocalStrings.decode, but the two tables are
        // separate, so an offset into one has no meaning in the other.
        chars[i] = (ENCRYPTED_STRINGS[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}
