/*
 * Maps an ApiResponse carrying nullable AlertInfo to an ApiResult of the same type through
 * toResult, with no cast needed.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult
import com.fenrania.module.home.entiy.AlertInfo

internal suspend fun RepoHome.doNetResultContinuation(
    result: ApiResponse<AlertInfo?>
): ApiResult<AlertInfo?>? {
    return result.toResult()
}
