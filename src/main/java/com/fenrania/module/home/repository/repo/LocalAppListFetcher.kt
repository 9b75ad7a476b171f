package com.fenrania.module.home.repository.repo

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.VAppAddSection

/**
 * 功能：本地应用列表获取器
 * 
 * 从本地仓库获取指定包名列表对应的应用信息
 * 
 * @param repo [RepoCloneApp] - 本地数据仓库
 * @param packageInfos [List<String>] - 目标包名列表
 * @param headData [List<VAppAddSection>] - 分类标签头部数据
 * 
 * @return [List<EntityVAppInfo>] - 本地应用列表
 * 
 */
class LocalAppListFetcher(
    private val repo: RepoCloneApp,
    private val packageInfos: List<String>,
    private val headData: List<VAppAddSection>
) {
    internal suspend fun fetch(): List<EntityVAppInfo> {
        // Returns whatever the repository builds for these package names and header sections.
        return repo.loadLocalApps(packageInfos, headData)
    }
}
