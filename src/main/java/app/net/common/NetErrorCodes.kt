package app.net.common

/**
 * 错误码定义
 */


const val NET_PARSE_ERROR_CODE = 1001 // 解析错误码
