/*
 * Holds the app's network settings in one object. setDebug and setBaseUrl fill it at start, and
 * the NetConfig methods give the client the base URL and a fixed 15-second timeout.
 */
package app.lib.kit.net.common

import app.net.common.NetConfig

/**
 * The network settings the app sets at start: the debug flag and the backend's base URL. The system
 * property [BASE_URL_PROPERTY], when set, points the app at another server than the one it names.
 */
object NetCommon : NetConfig {
    const val BASE_URL_PROPERTY = "wkabd.baseUrl"
    private const val TIMEOUT_MILLIS = 15_000L

    private var debug = false
    /**
     * Stays empty until setBaseUrl runs.
     */
    private var baseUrl = ""

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug() = debug

    fun setBaseUrl(url: String) {
        // The property wins whenever it is set, even when it is set to an empty value. Only an
        // unset property lets url through.
        baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: url
    }

    override fun baseUrl() = baseUrl
    override fun connectTimeout() = TIMEOUT_MILLIS
    override fun readTimeout() = TIMEOUT_MILLIS
    override fun writeTimeout() = TIMEOUT_MILLIS
}
