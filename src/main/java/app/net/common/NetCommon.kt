package app.net.common

/**
 * The network settings the app sets at start: the debug flag and the backend's base URL.
 */
object NetCommon {
    private var debug = false
    private var baseUrl = ""

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug() = debug

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun baseUrl() = baseUrl
}
