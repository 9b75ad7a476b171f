/*
 * Supplies the values a network client is built from. NetCommon implements it.
 */
package app.net.common

/**
 * 网络配置：超时（毫秒）与服务器地址
 */
interface NetConfig {
    fun connectTimeout(): Long
    fun readTimeout(): Long
    fun writeTimeout(): Long
    fun baseUrl(): String
}
