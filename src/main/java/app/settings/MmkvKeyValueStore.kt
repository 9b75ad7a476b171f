/*
 * Backs the KeyValueStore contract with MMKV. Every read and write resolves an MMKV instance by id
 * in multi-process mode, either the default id held by the class or a caller-supplied engineName,
 * and hands the key straight to the matching encode or decode call. The default id and the failure
 * message are rebuilt at run time from a masked short table in the companion object. init must run
 * before any other method, because MMKV rejects instance lookups until it has been initialized.
 */
package app.settings

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

class MmkvKeyValueStore : KeyValueStore {

    /**
     * Unmasked once, when the store is constructed, from entries 0 until 20 of the table, so the
     * id is always 20 characters long; every method without an engineName uses it.
     */
    private val defaultId = decode(0, 20, 6623)

    /**
     * Each call looks the instance up again instead of caching it. A null from mmkvWithID becomes
     * an IllegalArgumentException, whose message is unmasked from entries 48 until 72, so callers
     * never receive a null instance.
     */
    fun getMmkv(id: String = defaultId): MMKV =
        MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE)
            ?: throw IllegalArgumentException(decode(48, 72, 344))


    /**
     * Has to run before the first getMmkv call, including the ones made by release, clear and
     * remove.
     */
    override fun init(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * Only the default instance is synced here; instances opened through an engineName are not
     * touched.
     */
    override fun release() {
        getMmkv().sync()
    }

    /**
     * Wipes only the default instance, and there is no engineName variant of this or of remove.
     */
    override fun clear() {
        getMmkv().clear()
    }

    override fun remove(key: String) {
        getMmkv().removeValueForKey(key)
    }

    /**
     * Each put returns whatever MMKV's encode reports for the write. Each In variant differs only
     * in using engineName as the MMKV id.
     */
    override fun putBoolean(key: String, value: Boolean) = getMmkv().encode(key, value)
    override fun putBooleanIn(engineName: String, key: String, value: Boolean) =
        getMmkv(engineName).encode(key, value)

    /**
     * A null value is passed to encode unchanged rather than being turned into a removal here.
     */
    override fun putString(key: String, value: String?) = getMmkv().encode(key, value)
    override fun putStringIn(engineName: String, key: String, value: String?) =
        getMmkv(engineName).encode(key, value)

    override fun putStringSet(key: String, value: Set<String>?) =
        getMmkv().encode(key, value)

    override fun putStringSetIn(
        engineName: String,
        key: String,
        value: Set<String>?
    ) =
        getMmkv(engineName).encode(key, value)

    override fun putInt(key: String, value: Int) = getMmkv().encode(key, value)
    override fun putIntIn(engineName: String, key: String, value: Int) =
        getMmkv(engineName).encode(key, value)

    override fun putLong(key: String, value: Long) = getMmkv().encode(key, value)
    override fun putLongIn(engineName: String, key: String, value: Long) =
        getMmkv(engineName).encode(key, value)

    override fun putDouble(key: String, value: Double) = getMmkv().encode(key, value)
    override fun putDoubleIn(engineName: String, key: String, value: Double) =
        getMmkv(engineName).encode(key, value)

    override fun putFloat(key: String, value: Float) = getMmkv().encode(key, value)
    override fun putFloatIn(engineName: String, key: String, value: Float) =
        getMmkv(engineName).encode(key, value)

    override fun putBytes(key: String, value: ByteArray?) = getMmkv().encode(key, value)
    override fun putBytesIn(engineName: String, key: String, value: ByteArray?) =
        getMmkv(engineName).encode(key, value)

    /**
     * The value's type is known only through T, and the matching get needs an explicit Class to
     * rebuild it.
     */
    override fun <T : Parcelable> putParcelable(key: String, value: T?)  =
        getMmkv().encode(key, value)
    override fun <T : Parcelable> putParcelableIn(
        engineName: String,
        key: String,
        value: T?
    ) =
         getMmkv(engineName).encode(key, value)

    /**
     * A missing key yields defaultValue, for example getInt("k", 5) on an absent key returns 5.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) =
        getMmkv().decodeBool(key, defaultValue)

    override fun getBooleanIn(engineName: String, key: String, defaultValue: Boolean) =
        getMmkv(engineName).decodeBool(key, defaultValue)

    /**
     * decodeString is declared nullable, so the elvis keeps the non-null String return type by
     * falling back to defaultValue.
     */
    override fun getString(key: String, defaultValue: String) =
        getMmkv().decodeString(key, defaultValue) ?: defaultValue

    override fun getStringIn(engineName: String, key: String, defaultValue: String) =
        getMmkv(engineName).decodeString(key, defaultValue) ?: defaultValue

    /**
     * Unlike getString, a null result is passed through, so callers must handle a null set.
     */
    override fun getStringSet(
        key: String,
        defaultValue: Set<String>?
    ): Set<String>? =
        getMmkv().decodeStringSet(key, defaultValue)

    override fun getStringSetIn(
        engineName: String,
        key: String,
        defaultValue: Set<String>?
    ): Set<String>? =
        getMmkv(engineName).decodeStringSet(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) =
        getMmkv().decodeInt(key, defaultValue)

    override fun getIntIn(engineName: String, key: String, defaultValue: Int)=
        getMmkv(engineName).decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) =
        getMmkv().decodeLong(key, defaultValue)

    override fun getLongIn(engineName: String, key: String, defaultValue: Long) =
        getMmkv(engineName).decodeLong(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double) =
        getMmkv().decodeDouble(key, defaultValue)


    override fun getDoubleIn(engineName: String, key: String, defaultValue: Double) =
        getMmkv(engineName).decodeDouble(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float) =
        getMmkv().decodeFloat(key, defaultValue)


    override fun getFloatIn(engineName: String, key: String, defaultValue: Float) =
        getMmkv(engineName).decodeFloat(key, defaultValue)
    /**
     * A null defaultValue means an absent key returns null.
     */
    override fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        getMmkv().decodeBytes(key, defaultValue)

    override fun getBytesIn(engineName: String, key: String, defaultValue: ByteArray?): ByteArray? =
         getMmkv(engineName).decodeBytes(key, defaultValue)

    /**
     * tClass tells MMKV which Parcelable type to rebuild from the stored bytes.
     */
    override fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? =
        getMmkv().decodeParcelable(key, tClass, defaultValue)


    override fun <T : Parcelable> getParcelableIn(engineName: String, key: String, tClass: Class<T>, defaultValue: T?): T? =
        getMmkv(engineName).decodeParcelable(key, tClass, defaultValue)

    /**
     * Both strings this class needs are kept only in masked form here and are decoded each time
     * decode is called.
     */
    private companion object {
        // Strings are stored XOR-masked and unmasked on demand.
        private val ENCODED_STRINGS = shortArrayOf(
            6572, 6575, 6528, 6587, 6590, 6571, 6590, 6572, 6571, 6576, 6573, 6586, 6528, 6587,
            6586, 6585, 6590, 6570, 6579, 6571, 1123, 1128, 1121, 1135, 1128, 1123, 1096, 1127, 1131, 1123, 3236, 3242,
            3254, 1157, 1166, 1159, 1161, 1166, 1157, 1198, 1153, 1165, 1157, 3826, 3836, 3808, 6102, 6107, 266, 317,
            297, 301, 305, 298, 317, 316, 376, 302, 313, 308, 301, 317, 376, 303, 313, 299, 376, 310, 301, 308, 308,
            374, 7537, 7551, 7523, 7690, 7681, 7688, 7686, 7681, 7690, 7713, 7694, 7682, 7690, 3546, 3540, 3528, 6120,
            6115, 6122, 6116, 6115, 6120, 6083, 6124, 6112, 6120, 2056, 2054, 2074, 2330, 2324, 2312, 3359, 3345, 3341,
            2179, 2184, 2177, 2191, 2184, 2179, 2216, 2183, 2187, 2179, 6633, 6631, 6651, 495, 484, 493, 483, 484, 495,
            452, 491, 487, 495, 2688, 2702, 2706, -23243, -23237, -23257, -13225, -13223, -13243, 19250, 19260, 19232,
            9958, 9960, 9972, -22594, -22608, -22612, -31572, -31571, -31570, -31575, -31555, -31580, -31556, 9650,
            9657, 9648, 9662, 9657, 9650, 9625, 9654, 9658, 9650, 6351, 6337, 6365, 3975, 4016, 3999, 3986, 3968, 3968,
            8857, 8850, 8859, 8853, 8850, 8857, 8882, 8861, 8849, 8857, 190, 176, 172, 4529, 4528, 4531, 4532, 4512,
            4537, 4513, 30811, 30807, 30806, 30796, 30813, 30784, 30796, 3244, 3234, 3262, 4719, 4708, 4717, 4707, 4708,
            4719, 4676, 4715, 4711, 4719, 1218, 1228, 1232, 4465, 4474, 4467, 4477, 4474, 4465, 4442, 4469, 4473, 4465,
            5650, 5660, 5632, 632, 627, 634, 628, 627, 632, 595, 636, 624, 632, 6804, 6810, 6790, 8043, 8037, 8057,
            6387, 6392, 6385, 6399, 6392, 6387, 6360, 6391, 6395, 6387, 3952, 3966, 3938, 9338, 9332, 9320, -30997,
            -31003, -30983, 13912, 13910, 13898, 32177, 32191, 32163, -9607, -9609, -9621, 15591, 15593, 15605, 7097,
            7090, 7099, 7093, 7090, 7097, 7058, 7101, 7089, 7097, 6000, 6014, 5986, 3093, 3099, 3079, 8630, 8637, 8628,
            8634, 8637, 8630, 8605, 8626, 8638, 8630, 2095, 2081, 2109, 8366, 8357, 8364, 8354, 8357, 8366, 8325, 8362,
            8358, 8366, 6099, 6109, 6081, 6892, 6887, 6894, 6880, 6887, 6892, 6855, 6888, 6884, 6892, 5863, 5865, 5877,
            8668, 8663, 8670, 8656, 8663, 8668, 8695, 8664, 8660, 8668, 3095, 3097, 3077, 8335, 8321, 8349, 2361, 2318,
            2337, 2348, 2366, 2366, 3316, 3322, 3302, 2942, 2933, 2940, 2930, 2933, 2942, 2901, 2938, 2934, 2942, 1332,
            1338, 1318
        )

        // Returns the characters for the half-open range from start to end, each unmasked with the
        // same mask. end must not be below start and must not exceed the table size, or array
        // creation or indexing throws.
        private fun decode(start: Int, end: Int, mask: Int): String {
            // The length is end minus start, so decode(48, 72, m) yields 24 characters.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // toInt sign-extends negative shorts before the xor, and toChar then keeps only
                // the low 16 bits, so negative entries decode to character codes of 0x8000 or
                // higher.
                chars[i] = (ENCODED_STRINGS[start + i].toInt() xor mask).toChar()
            }
            return String(chars)
        }
    }
}
