/*
 * Turns any ApiResponse into an ApiResult<Any?> using the toResult extension.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult

internal suspend fun RepoHome.doNetAnyContinuation(result: ApiResponse<*>): ApiResult<Any?>? {
    // Erased generics leave this cast unchecked, so it never fails at runtime.
    return (result as ApiResponse<Any?>).toResult()
}
