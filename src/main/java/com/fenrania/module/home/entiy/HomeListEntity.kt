package com.fenrania.module.home.entiy

import com.fenrania.and.libapp.entiy.EntityVAppInfo

/**
 * 首页与添加页的应用列表：热门、固定标签、可添加与已克隆的应用
 */
data class HomeListEntity(
    val hotApps: MutableList<HomeItem>? = null,
    val fixedTabApps: MutableList<EntityVAppInfo>? = null,
    val dependApps: MutableList<EntityVAppInfo>? = null,
    val vaApps: MutableList<EntityVAppInfo>? = null,
)
