/*
 * Converts a user ApiResponse into ApiResult<User?>, passing toResult its type argument
 * explicitly.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult
import com.fenrania.and.libapp.entiy.User

internal suspend fun RepoHome.doNetUserContinuation(
    result: ApiResponse<User?>
): ApiResult<User?>? {
    return result.toResult<User?>()
}
