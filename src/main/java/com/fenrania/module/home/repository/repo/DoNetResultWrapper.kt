/*
 * Turns an ApiResponse holding a list of HomeItem into an ApiResult by calling toResult on it.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult
import com.fenrania.module.home.entiy.HomeItem

internal suspend fun RepoCloneApp.doNetResultWrapper(result: ApiResponse<out List<HomeItem>>): ApiResult<out List<HomeItem>> {
    return with(result) {
        this.toResult()
    }
}
