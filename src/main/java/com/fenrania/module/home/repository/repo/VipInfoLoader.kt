/*
 * Loads VIP info by passing the query parameters straight to the API bridge's getGoodsList,
 * returning the raw ApiResponse.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import com.fenrania.module.home.entiy.AppItem

internal suspend fun RepoHome.loadVipInfo(
    params: java.util.HashMap<String, String>
): ApiResponse<AppItem?> {
    return getApiBridge().getGoodsList(params)
}
