/*
 * Gives one shared key-value engine to the rest of the app through a singleton wrapper that
 * forwards every call to it unchanged. The engine is built lazily, once, on first access through
 * the companion. getInstance returns the stored wrapper if there is one, otherwise a fresh wrapper
 * around that same engine. Every wrapper therefore reads and writes the same engine, whichever one
 * a caller holds. The message for the exception in getInstance is kept as a number array and
 * turned into text only when it is needed.
 */
package app.settings

import android.content.Context
import android.os.Parcelable

/**
 * Singleton facade that delegates every key-value operation to a lazily created engine.
 */
class MmkvStore private constructor(private val engine: KeyValueStore) : KeyValueStore {

    /**
     * Holds the state that all wrappers share: the lazily built engine, the instance slot and the
     * encoded error text.
     */
    companion object {
        /** Encoded message of the exception thrown by [getInstance]. */
        private val ERROR_MESSAGE_DATA = shortArrayOf(
            5571, 5620, 5600, 5604, 5624, 5603, 5620, 5621, 5553, 5607, 5616, 5629,
            5604, 5620, 5553, 5606, 5616, 5602, 5553, 5631, 5604, 5629, 5629, 5567
        )
        /**
         * decode XORs this key with every element of ERROR_MESSAGE_DATA, so changing it changes
         * every character of the decoded message.
         */
        private const val ERROR_MESSAGE_KEY = 5521

        /**
         * A function object passed to lazy: each invoke would build a new engine, but lazy calls
         * it at most once.
         */
        private object EngineFactory : () -> MmkvKeyValueStore {
            override fun invoke(): MmkvKeyValueStore = MmkvKeyValueStore()
        }

        /**
         * lazy uses its default synchronized mode, so the engine is created at most once even if
         * several threads first touch it together. Each wrapper made by the instance getter wraps
         * this single engine.
         */
        private val engineLazy = lazy(EngineFactory)

        // Without a stored instance, a new wrapper around the shared engine is returned (and not stored).
        @Volatile
        @get:JvmName("storedOrNew")
        private var instance: MmkvStore? = null
            get() = field ?: MmkvStore(engineLazy.value)

        @JvmStatic
        @Synchronized
        fun getInstance(): MmkvStore =
            requireNotNull(instance) { decode(ERROR_MESSAGE_DATA, ERROR_MESSAGE_KEY) }

        /**
         * Widens each element to Int, XORs it with key and keeps the low 16 bits as a char. For
         * example, element 6 with key 3 gives char code 5. The output always has as many
         * characters as data has elements.
         */
        private fun decode(data: ShortArray, key: Int): String =
            String(CharArray(data.size) { (data[it].toInt() xor key).toChar() })
    }

    /**
     * The context goes to the shared engine, so initializing through any wrapper reaches the
     * engine that every wrapper uses.
     */
    override fun init(context: Context) = engine.init(context)

    // region [Core KV Operations]
    override fun getString(key: String, defaultValue: String) = engine.getString(key, defaultValue)
    /**
     * Each core read returns whatever the engine returns. The default is handed over as given, so
     * what a missing key yields is decided by the engine.
     */
    override fun getFloat(key: String, defaultValue: Float) = engine.getFloat(key, defaultValue)
    override fun getBoolean(key: String, defaultValue: Boolean) = engine.getBoolean(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int) = engine.getInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long) = engine.getLong(key, defaultValue)
    override fun getDouble(key: String, defaultValue: Double) = engine.getDouble(key, defaultValue)
    override fun getStringSet(key: String, defaultValue: Set<String>?) = engine.getStringSet(key, defaultValue)
    override fun getBytes(key: String, defaultValue: ByteArray?) = engine.getBytes(key, defaultValue)
    override fun putString(key: String, value: String?) = engine.putString(key, value)
    override fun putFloat(key: String, value: Float) = engine.putFloat(key, value)
    override fun putBoolean(key: String, value: Boolean) = engine.putBoolean(key, value)
    override fun putInt(key: String, value: Int) = engine.putInt(key, value)
    override fun putLong(key: String, value: Long) = engine.putLong(key, value)
    override fun putDouble(key: String, value: Double) = engine.putDouble(key, value)
    override fun putStringSet(key: String, value: Set<String>?) = engine.putStringSet(key, value)
    override fun putBytes(key: String, value: ByteArray?) = engine.putBytes(key, value)
    override fun remove(key: String) = engine.remove(key)
    /**
     * clear and release act on the shared engine, so their effect reaches callers holding any
     * wrapper.
     */
    override fun clear() = engine.clear()
    override fun release() = engine.release()
    // endregion

    // region [Instance-scoped Operations]
    override fun getStringIn(engineName: String, key: String, defaultValue: String) =
        engine.getStringIn(engineName, key, defaultValue)
    /**
     * The instance-scoped variants pass engineName through unchanged ahead of the key. This class
     * neither checks nor stores it.
     */
    override fun getFloatIn(engineName: String, key: String, defaultValue: Float) =
        engine.getFloatIn(engineName, key, defaultValue)
    override fun getBooleanIn(engineName: String, key: String, defaultValue: Boolean) =
        engine.getBooleanIn(engineName, key, defaultValue)
    override fun getIntIn(engineName: String, key: String, defaultValue: Int) =
        engine.getIntIn(engineName, key, defaultValue)
    override fun getLongIn(engineName: String, key: String, defaultValue: Long) =
        engine.getLongIn(engineName, key, defaultValue)
    override fun getDoubleIn(engineName: String, key: String, defaultValue: Double) =
        engine.getDoubleIn(engineName, key, defaultValue)
    override fun getStringSetIn(engineName: String, key: String, defaultValue: Set<String>?) =
        engine.getStringSetIn(engineName, key, defaultValue)
    override fun getBytesIn(engineName: String, key: String, defaultValue: ByteArray?) =
        engine.getBytesIn(engineName, key, defaultValue)
    override fun putStringIn(engineName: String, key: String, value: String?) =
        engine.putStringIn(engineName, key, value)
    override fun putFloatIn(engineName: String, key: String, value: Float) =
        engine.putFloatIn(engineName, key, value)
    override fun putBooleanIn(engineName: String, key: String, value: Boolean) =
        engine.putBooleanIn(engineName, key, value)
    override fun putIntIn(engineName: String, key: String, value: Int) =
        engine.putIntIn(engineName, key, value)
    override fun putLongIn(engineName: String, key: String, value: Long) =
        engine.putLongIn(engineName, key, value)
    override fun putDoubleIn(engineName: String, key: String, value: Double) =
        engine.putDoubleIn(engineName, key, value)
    override fun putStringSetIn(engineName: String, key: String, value: Set<String>?) =
        engine.putStringSetIn(engineName, key, value)
    override fun putBytesIn(engineName: String, key: String, value: ByteArray?) =
        engine.putBytesIn(engineName, key, value)
    // endregion

    // region [Parcelable operations]
    override fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? =
        engine.getParcelable(key, tClass, defaultValue)

    /**
     * The write returns the engine's Boolean unchanged. The read above takes a Class<T> because T
     * is erased at runtime, so the engine is handed the target type explicitly.
     */
    override fun <T : Parcelable> putParcelable(key: String, value: T?): Boolean =
        engine.putParcelable(key, value)
    // endregion

    // region [Parcelable instance-scoped operations]
    override fun <T : Parcelable> getParcelableIn(engineName: String, key: String, tClass: Class<T>, defaultValue: T?): T? =
        engine.getParcelableIn(engineName, key, tClass, defaultValue)

    /**
     * Same as putParcelable, with engineName forwarded first to pick the engine-side target.
     */
    override fun <T : Parcelable> putParcelableIn(engineName: String, key: String, value: T?): Boolean =
        engine.putParcelableIn(engineName, key, value)
    // endregion
}
