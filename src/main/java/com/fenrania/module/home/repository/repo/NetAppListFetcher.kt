package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import com.fenrania.module.home.api.HomeApi
import com.fenrania.module.home.entiy.HomeItem

/**
 * 功能：网络应用池列表获取器
 * 
 * 负责从远程服务器获取应用列表数据
 * 
 * @param repo [RepoCloneApp] - 数据仓库（用于获取 API 实例）
 * @param params [Map<String, String>] - 网络请求参数
 * 
 * @return [ApiResponse] - 网络请求的原始响应
 * 
 */
class NetAppListFetcher(
    private val repo: RepoCloneApp,
    private val params: Map<String, String>
) {
    internal suspend fun fetch(): ApiResponse<List<HomeItem>?> {
        // The API instance is created on every call, and the raw response is returned without
        // wrapping.
        return repo.createApi(HomeApi::class.java).getPackage(params)
    }
}
