/*
 * Carries a request's outcome as one of two cases, so callers can branch with an exhaustive when.
 * Failure is an ApiResult<Nothing>, so it fits any ApiResult<T>.
 */
package app.core.result

/**
 * 请求结果：成功时带数据，失败时带异常；两者都带服务器的状态码与消息
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T, val code: Int, val msg: String?) : ApiResult<T>()
    data class Failure(val exception: Exception, val code: Int, val msg: String?) : ApiResult<Nothing>()
}
