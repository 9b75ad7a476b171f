/*
 * Wraps one network ApiResponse and converts it to an ApiResult through toResult on each invoke.
 */
package com.fenrania.module.home.repository.repo

import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult

class NetResultBlock(
    private val result: ApiResponse<out String?>
) {

    suspend operator fun invoke(): ApiResult<out String?> {
        return result.toResult()
    }
}
