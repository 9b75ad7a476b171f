package app.core.exception

/**
 * 网络不可用或请求超时
 */
class NetworkException : Exception()
