package com.fenrania.module.home.entiy

/**
 * 服务器下发的热门应用
 */
data class HomeItem(
    val packageName: String?,
    val appName: String?,
    val appIcon: String?,
    val downUrl: String?,
    val version: String?,
    val hot: Int? = 0,
)
