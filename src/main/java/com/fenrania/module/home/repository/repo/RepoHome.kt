package com.fenrania.module.home.repository.repo

import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import com.elrozo.virtual.client.core.VirtualCore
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

/**
 * Each nested class exposes one suspend execute(), so callers must run it from a coroutine.
 */
class RepoHome : FBaseRepository() {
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
        return try {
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
            check(VirtualCore.get().uninstallPackageAsUser(pkg, userId)) { "$pkg is not cloned for user $userId" }
            toRoom().installedAppDao().deleteByUserAndPackage(userId, pkg)
            success(Unit)
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    /**
     * 通用弹窗
     */
    suspend fun getCommonDialog(params: HashMap<String, String>): ApiResult<AlertInfo?> {
        return try {
            // Every call waits 200 ms before the request. Any exception, including one thrown by
            // toResult, is turned into a failed Result carrying the exception message.
            delay(200)
            // The request runs on the IO dispatcher, and its conversion to Result is done in a
            // second IO block.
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
            val response = withContext(Dispatchers.IO) { api.getUserInfo(params) }
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }
    suspend fun loginWithNoUser(params: HashMap<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.loginVisitor(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }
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
            // A fresh API instance is created here instead of the lazily created shared one.
            val response = createApi(HomeApi::class.java).feedback(map)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    suspend fun checkUpdate(params: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.upgrade(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    suspend fun deleteAccount(params: HashMap<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = api.deleteUser(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }


    suspend fun checkTheOrder(params: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            // Unlike the calls above, the request runs on the caller's dispatcher, and only the
            // conversion is moved to IO.
            val response = api.googleAuth(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }

    suspend fun checkTheOrderSubs(params: Map<String, String>): ApiResult<HomeListEntity?> {
        return try {
            delay(200)
            val response = api.getPayResult(params)
            withContext(Dispatchers.IO) { response.toResult() }
        } catch (e: Exception) {
            failed(e.message, e)
        }
    }


    class GetUserInfo(
        private val repo: RepoHome,
        private val params: HashMap<String, String>
    ) {
        suspend fun execute() = repo.getApiBridge().getUserInfo(params)
    }

    /**
     * The response is received before construction, so execute only converts it with toResult. The
     * out projection accepts responses of any subtype.
     */
    class DoNetAny(private val result: ApiResponse<out Any>) {
        suspend fun execute() = result.toResult()
    }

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
