/*
 * Startup task that configures the shared network client and registers observers on the host
 * configuration. run turns on debug mode and sets the base URL, then adds a response observer and
 * an empty request observer, and calls connect with NetCommon after both are added.
 * ConfigResultHandler reads each response body as JSON. For two specific error codes it shows a
 * message, removes one stored entry and sets a stored flag to false. Each class keeps its own
 * short table and decode helper, and builds its string literals at runtime from ranges of that
 * table.
 */
package com.fenrania.and.libapp.startup

import android.annotation.SuppressLint
import app.async.task.AsyncTasks
import app.lib.kit.net.common.NetCommon
import app.net.env.NetEnvironment
import app.net.intercept.observer.RequestObserver
import app.net.intercept.observer.ResponseObserver
import app.log.Toaster
import app.settings.MmkvStore
import org.json.JSONObject

/**
 * 应用启动时执行的初始化任务
 */
class AppInitTask : AsyncTasks.Task {
    @SuppressLint("MissingPermission")
    override fun run() {
        // NetCommon 处理
        NetCommon.apply {
            this.setDebug(true)
            // The base URL is built from all 30 entries of the outer table, each XORed with the
            // given key.
            this.setBaseUrl(decode(0, 30, -22345))
        }
        // NetEnvironment 处理
        NetEnvironment.HostConfig.addResponseObserver(ConfigResultHandler())
            .addRequestObserver(EmptyResultHandler())
            .connect(NetCommon)
    }

    class ConfigResultHandler : ResponseObserver {
        override fun onResponseData(result: String) {
            try {
                // JSONObject.get throws if the field is missing, and the cast throws if the value
                // is not an Int; the catch below absorbs both, so such responses are ignored.
                val errorCode = JSONObject(result).get(decode(9, 13, 6225)) as Int
                // 错误代码段
                if (10020 == errorCode || 10010 == errorCode) {
                    // The body is parsed again here; a missing or non-string message field jumps
                    // to the catch, and the two store updates below are then skipped.
                    Toaster.print(JSONObject(result).get(decode(13, 16, 8639)) as String)
                    // The removed key and the flag key come from ranges 16–32 and 32–39 of the
                    // handler's table, each decoded with its own key.
                    MmkvStore.getInstance().remove(decode(16, 32, 6516))
                    MmkvStore.getInstance().putBoolean(decode(32, 39, 3900), false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        companion object {
            private val codes = shortArrayOf(
                3740, 3725, 3742, 3725, 3713, 3743, 3775, 3736, 3742, 6194, 6206, 6197, 6196, 8658,
                8652, 8664, 6407, 6404, 6443, 6431, 6417, 6413, 6443, 6401, 6407, 6417, 6406, 6443, 6429, 6426, 6418, 6427,
                3925, 3919, 3920, 3923, 3931, 3925, 3922, 1193, 1202, 1195, 1195, 1255, 1188, 1190, 1193, 1193, 1192, 1203,
                1255, 1189, 1186, 1255, 1188, 1190, 1204, 1203, 1255, 1203, 1192, 1255, 1193, 1192, 1193, 1258, 1193, 1202,
                1195, 1195, 1255, 1203, 1214, 1207, 1186, 1255, 1196, 1192, 1203, 1195, 1198, 1193, 1257, 1172, 1203, 1205,
                1198, 1193, 1184, 8536, 8515, 8538, 8538, 8470, 8533, 8535, 8536, 8536, 8537, 8514, 8470, 8532, 8531, 8470,
                8533, 8535, 8517, 8514, 8470, 8514, 8537, 8470, 8536, 8537, 8536, 8475, 8536, 8515, 8538, 8538, 8470, 8514,
                8527, 8518, 8531, 8470, 8541, 8537, 8514, 8538, 8543, 8536, 8472, 8575, 8536, 8514
            )

            // 按区间异或还原字符串
            private fun decode(start: Int, end: Int, key: Int): String {
                // start is inclusive and end exclusive, so decode(9, 13, k) yields 4 chars from
                // indices 9 to 12; a range outside codes throws.
                val chars = CharArray(end - start)
                for (i in 0 until end - start) {
                    chars[i] = (codes[start + i].toInt() xor key).toChar()
                }
                return String(chars)
            }
        }
    }

    /**
     * Ignores every request body it receives.
     */
    class EmptyResultHandler : RequestObserver {
        override fun onRequestData(result: String) {
        }
    }

    companion object {
        private val codes = shortArrayOf(
            -22305, -22333, -22333, -22329, -22387, -22376, -22376, -22312, -22335, -22318, -22331,
            -22332, -22318, -22314, -22375, -22315, -22334, -22332, -22306, -22311, -22318, -22332, -22332, -22320,
            -22307, -22375, -22316, -22312, -22310, -22376
        )

        // 按区间异或还原字符串
        private fun decode(start: Int, end: Int, key: Int): String {
            // Same range rule as the handler's decode, but it reads this outer table.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (codes[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
