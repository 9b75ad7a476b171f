/*
 * Declares a typed key-value store with one default store and any number of named ones. Each
 * getter takes a default to return for an absent key. Each putter reports success as a Boolean.
 * Each method ending in In does the same as the plain one, but against the store named by
 * engineName.
 */
package app.settings

import android.content.Context
import android.os.Parcelable

/**
 * A key-value store: the default store, and named stores ("engines") beside it.
 */
interface KeyValueStore {
    fun init(context: Context)
    /**
     * The return type is non-null, so an implementation must give back defaultValue, never null,
     * for an absent key.
     */
    fun getString(key: String, defaultValue: String): String
    fun getFloat(key: String, defaultValue: Float): Float
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getDouble(key: String, defaultValue: Double): Double
    /**
     * The set getters take and return nullable sets, so a null default can mark a missing key,
     * which an empty set could not.
     */
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
    fun getBytes(key: String, defaultValue: ByteArray?): ByteArray?
    fun putString(key: String, value: String?): Boolean
    fun putFloat(key: String, value: Float): Boolean
    fun putBoolean(key: String, value: Boolean): Boolean
    fun putInt(key: String, value: Int): Boolean
    fun putLong(key: String, value: Long): Boolean
    fun putDouble(key: String, value: Double): Boolean
    fun putStringSet(key: String, value: Set<String>?): Boolean
    fun putBytes(key: String, value: ByteArray?): Boolean
    /**
     * remove, clear and release return nothing, so callers get no sign of whether they worked.
     */
    fun remove(key: String)
    fun clear()
    fun release()
    /**
     * engineName picks a store other than the default one. The default store is the one the
     * methods without the In suffix use.
     */
    fun getStringIn(engineName: String, key: String, defaultValue: String): String
    fun getFloatIn(engineName: String, key: String, defaultValue: Float): Float
    fun getBooleanIn(engineName: String, key: String, defaultValue: Boolean): Boolean
    fun getIntIn(engineName: String, key: String, defaultValue: Int): Int
    fun getLongIn(engineName: String, key: String, defaultValue: Long): Long
    fun getDoubleIn(engineName: String, key: String, defaultValue: Double): Double
    fun getStringSetIn(engineName: String, key: String, defaultValue: Set<String>?): Set<String>?
    fun getBytesIn(engineName: String, key: String, defaultValue: ByteArray?): ByteArray?
    fun putStringIn(engineName: String, key: String, value: String?): Boolean
    fun putFloatIn(engineName: String, key: String, value: Float): Boolean
    fun putBooleanIn(engineName: String, key: String, value: Boolean): Boolean
    fun putIntIn(engineName: String, key: String, value: Int): Boolean
    fun putLongIn(engineName: String, key: String, value: Long): Boolean
    fun putDoubleIn(engineName: String, key: String, value: Double): Boolean
    fun putStringSetIn(engineName: String, key: String, value: Set<String>?): Boolean
    fun putBytesIn(engineName: String, key: String, value: ByteArray?): Boolean
    /**
     * tClass carries T to run time, because the generic type is erased and the implementation
     * needs a class to rebuild the Parcelable.
     */
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, defaultValue: T?): T?
    fun <T : Parcelable> putParcelable(key: String, value: T?): Boolean
    fun <T : Parcelable> getParcelableIn(engineName: String, key: String, tClass: Class<T>, defaultValue: T?): T?
    fun <T : Parcelable> putParcelableIn(engineName: String, key: String, value: T?): Boolean
}
