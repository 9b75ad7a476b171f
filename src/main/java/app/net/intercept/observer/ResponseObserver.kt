/*
 * Has a single callback; NetEnvironment passes every registered one each response's decrypted
 * string.
 */
package app.net.intercept.observer

/**
 * Sees each response's data once it is decrypted.
 */
interface ResponseObserver {
    fun onResponseData(result: String)
}
