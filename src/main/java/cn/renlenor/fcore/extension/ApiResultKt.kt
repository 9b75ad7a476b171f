/*
 * Converts a server response into a success or failure result, and only code 200 counts as
 * success.
 */
package cn.renlenor.fcore.extension

import app.core.exception.ServerException
import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult

/**
 * @Description 网络异常处理逻辑的封装
 */

suspend fun <T> ApiResponse<T>.toResult() : ApiResult<T> {
    return if (this.code == 200) {
        ApiResult.Success(data = this.data, code = this.code, msg = this.msg)
    } else {
        // A failure carries a ServerException built from the server message.
        ApiResult.Failure(exception = ServerException(this.msg), code = this.code, msg = this.msg)
    }
}
