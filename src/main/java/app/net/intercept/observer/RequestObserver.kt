/*
 * Has a single callback; NetEnvironment passes every registered one each request's data string.
 */
package app.net.intercept.observer

/**
 * Sees each request's data before it is signed.
 */
interface RequestObserver {
    fun onRequestData(result: String)
}
