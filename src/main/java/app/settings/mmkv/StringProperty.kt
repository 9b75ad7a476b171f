/*
 * Lets a class declare a var delegated by store.stringProperty(key, default). Each read calls
 * getString and each write calls putString, so nothing is cached and every access goes to the
 * store.
 */
package app.settings.mmkv

import app.settings.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in the store under [key], reading [defaultValue] while nothing is stored.
 */
fun KeyValueStore.stringProperty(key: String, defaultValue: String): ReadWriteProperty<Any?, String> =
    object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = getString(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            putString(key, value)
        }
    }
