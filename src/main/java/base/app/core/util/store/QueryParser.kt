/*
 * Stores a query value by key in the shared MmkvStore instance, replacing any earlier value for
 * that key.
 */
package base.app.core.util.store

import app.settings.MmkvStore

/**
 * Keeps the app's request query values (such as the language) in the key-value store.
 */
object QueryParser {
    fun put(key: String, value: String) {
        MmkvStore.getInstance().putString(key, value)
    }
}
