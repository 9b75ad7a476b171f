/*
 * Bundles home screen data: a hot-item result, two app-info lists defaulting empty, and homeHot
 * defaulting null.
 */
package com.fenrania.module.home.entiy

import app.core.result.ApiResult
import com.fenrania.and.libapp.entiy.EntityVAppInfo

data class HomeData(
    val addHot: ApiResult<List<HomeItem>?>?,
    val localAll: MutableList<EntityVAppInfo>?=arrayListOf(),
    val homeHot: MutableList<HomeItem>?=null,
    val vaData: MutableList<EntityVAppInfo> =arrayListOf(),
)
