package app.core.exception

/**
 * 本地数据为空或不可用
 */
class DataException(message: String?) : Exception(message)
