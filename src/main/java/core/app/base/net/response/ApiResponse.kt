package core.app.base.net.response

/**
 * 服务器的统一返回：状态码、消息与数据
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T)
