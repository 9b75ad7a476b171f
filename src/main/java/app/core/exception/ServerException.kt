package app.core.exception

/**
 * 服务器返回了失败的状态码，msg 为服务器的消息
 */
class ServerException(val msg: String?) : Exception(msg)
