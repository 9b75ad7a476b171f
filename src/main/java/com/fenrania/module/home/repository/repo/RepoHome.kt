package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import cn.renlenor.fcore.extension.toResult
import com.google.gson.reflect.TypeToken
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.entiy.AppItem
import com.fenrania.module.home.entiy.HomeListEntity

/**
 * Each nested class exposes one suspend execute(), so callers must run it from a coroutine.
 */
class RepoHome {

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
