/*
 * Resolves the app's channel name. A value found by ChannelReader wins. When that value is null or
 * empty, a fallback is used, which starts as a decoded built-in string and can be replaced.
 */
package app.channel

import android.content.Context
import android.text.TextUtils
import lib.channel.ChannelReader

/**
 * 渠道信息配置
 */
class ChannelConfig {

    companion object ChannelManager {
        private val encodedStrings = shortArrayOf(
            3777,
            3790,
            3789,
            3799,
            3782,
            3837,
            3776,
            3783,
            3798,
            3779
        )

        // Decodes an XOR-encoded string from encodedStrings[st, ed) with key sd.
        private fun decrypt(st: Int, ed: Int, sd: Int): String {
            val strArr = CharArray(ed - st)
            for (i in 0 until ed - st) {
                strArr[i] = (encodedStrings[st + i].toInt() xor sd).toChar()
            }
            return String(strArr)
        }

        /**
         * Decodes all ten table entries with one key when the companion is first initialized.
         */
        private var defaultChannel = decrypt(0, 10, 3746)

        fun getChannel(context: Context): String {
            val meta = ChannelReader.getChannel(context.applicationContext)
            if (TextUtils.isEmpty(meta)) {
                return defaultChannel
            }
            return meta
        }

        /**
         * Replaces only the fallback, so a non-empty reader value still wins.
         */
        fun setChannel(channel: String) {
            defaultChannel = channel
        }
    }
}
