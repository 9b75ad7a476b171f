/*
 * Converts a wildcard-typed ApiResponse to ApiResult<Any?>, with a body identical to
 * doNetAnyContinuation.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult

internal suspend fun RepoHome.doNetContinuation(result: ApiResponse<*>): ApiResult<Any?>? {
    return (result as ApiResponse<Any?>).toResult()
}
