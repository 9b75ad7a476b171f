/*
 * Reads a cached app list and a timestamp from MmkvStore, where both are kept as strings under
 * keys built by decode from encodedChars. getEntries parses the stored JSON into CacheApp objects
 * with Gson, and getTimestamp parses the stored number. Each falls back to an empty list or 0
 * rather than throwing.
 */
package com.fenrania.module.home.cache

import android.text.TextUtils
import app.settings.MmkvStore
import cn.renlenor.fcore.extension.logVerbose
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrania.module.home.entiy.CacheApp

object RecentCache {

    private val encodedChars = shortArrayOf(
        8627.toShort(), 8624.toShort(), 8607.toShort(), 8611.toShort(), 8609.toShort(), 8611.toShort(), 8616.toShort(), 8613.toShort(),
        8607.toShort(), 8617.toShort(), 8622.toShort(), 8627.toShort(), 8628.toShort(), 8609.toShort(), 8620.toShort(), 8620.toShort(),
        8607.toShort(), 8609.toShort(), 8624.toShort(), 8624.toShort(), 2494.toShort(), 2484.toShort(), 2438.toShort(), 2487.toShort(),
        2465.toShort(), 2470.toShort(), 2546.toShort(), 30401.toShort(), 21130.toShort(), 2483.toShort(), 2466.toShort(), 2466.toShort(),
        27810.toShort(), 27324.toShort(), 813.toShort(), 825.toShort(), 805.toShort(), 804.toShort(), 868.toShort(), 812.toShort(),
        824.toShort(), 805.toShort(), 807.toShort(), 768.toShort(), 825.toShort(), 805.toShort(), 804.toShort(), 886.toShort(),
        775.toShort(), 831.toShort(), 830.toShort(), 811.toShort(), 808.toShort(), 806.toShort(), 815.toShort(), 774.toShort(),
        803.toShort(), 825.toShort(), 9068.toShort(), 815.toShort(), 824.toShort(), 777.toShort(), 811.toShort(), 809.toShort(),
        802.toShort(), 815.toShort(), 779.toShort(), 826.toShort(), 826.toShort(), 825.toShort(), 884.toShort(), 884.toShort(),
        866.toShort(), 800.toShort(), 825.toShort(), 805.toShort(), 804.toShort(), 870.toShort(), 874.toShort(), 830.toShort(),
        819.toShort(), 826.toShort(), 815.toShort(), 867.toShort(), 9664.toShort(), 9665.toShort(), 9667.toShort(), 9670.toShort(),
        9665.toShort(), 9674.toShort(), 9712.toShort(), 9670.toShort(), 9692.toShort(), 9664.toShort(), 9667.toShort(), 9678.toShort(),
        9691.toShort(), 9674.toShort(), 9712.toShort(), 9670.toShort(), 9665.toShort(), 9692.toShort(), 9691.toShort(), 9678.toShort(),
        9667.toShort(), 9667.toShort(), 9712.toShort(), 9692.toShort(), 9670.toShort(), 9685.toShort(), 9674.toShort(), 6747.toShort()
    )

    /**
     * Each output char is encodedChars[start + i] XOR key, over the half-open range [start, end).
     */
    private fun decode(start: Int, end: Int, key: Int): String {
        val result = CharArray(end - start)
        for (i in 0 until end - start) {
            result[i] = (encodedChars[start + i].toInt() xor key).toChar()
        }
        return String(result)
    }

    fun getEntries(): MutableList<CacheApp> {
        // The key argument works out to 35280 - 26640 = 8640, applied to indices 0 through 19; a
        // missing value comes back as the empty-string default.
        val tmp = MmkvStore.getInstance().getString(decode(0, 20, 35280 - 26640), "")
        // Logs the raw stored string after a prefix built from indices 20 to 33 with key 2514.
        logVerbose(decode(20, 34, 4688 - 2174) +tmp)
        var retList: MutableList<CacheApp> = ArrayList()
        if (TextUtils.isEmpty(tmp)) return retList // 如果缓存为空，返回空列表
        val gson = Gson()
        try {
            val type = object : TypeToken<List<CacheApp?>?>() {}.type
            // If parsing throws, the catch leaves retList as the empty ArrayList made above, so
            // callers get an empty list for malformed JSON.
            retList = gson.fromJson(tmp, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retList
    }

    fun getTimestamp(): Long {
        // The storage key comes from indices 84 to 110 with key 39080 - 29433 = 9647; the default
        // is the single character at index 111 XORed with 6763.
        val timeStamp = MmkvStore.getInstance().getString(decode(84, 111, 39080 - 29433), decode(111, 112, 6763))
        var time: Long = 0
        try {
            // A value that is not a valid Long, such as "abc", throws NumberFormatException, which
            // is swallowed so 0 is returned; "12345" yields 12345.
            time = timeStamp.toLong()
        } catch (e: Exception) {
        }
        return time
    }
}
