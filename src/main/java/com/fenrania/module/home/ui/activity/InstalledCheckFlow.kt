/*
 * Emits exactly one Boolean per collection to a FlowCollector<Boolean> such as
 * InstalledCheckEmitter. A non-null defaultBundle() result short-circuits to true at once.
 * Otherwise VirtualCore's isEngineLaunched() is polled up to twice, one second apart, and its last
 * answer is emitted, so collection takes about two seconds at most plus call time. The log tag and
 * message are XOR-decoded from the private short table on each call.
 */
package com.fenrania.module.home.ui.activity

import android.util.Log
import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.module.home.launch.defaultBundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal object InstalledCheckFlow {
    suspend fun FlowCollector<Boolean>.emitInstalledState() {
        val missingPackages = defaultBundle()
        Log.e(
            decodeString(64, 67, 22945),
            decodeString(47, 64, 31334) + missingPackages
        )
        if (missingPackages != null) {
            emit(true)
            return
        }
        delay(1000L)
        val installedApps = VirtualCore.get().isEngineLaunched()
        if (installedApps) {
            emit(installedApps)
            return
        }
        // Only reached when the first check was false, and the second answer is emitted whatever
        // it is.
        delay(1000L)
        emit(VirtualCore.get().isEngineLaunched())
    }

    // XOR-decodes a slice of STR_DECODE_BLOCK with the given key
    private fun decodeString(start: Int, end: Int, key: Int): String {

            val STR_DECODE_KEY = key

        // The length is end - start, so start 47 and end 64 give 17 chars. start must not exceed
        // end and end must stay within the table, or the allocation or indexing throws.
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            // Each short is widened to Int, XORed with the key, and cut back to a 16-bit Char.
            chars[i] = ((STR_DECODE_BLOCK[start + i]).toInt() xor STR_DECODE_KEY).toChar()
        }
        return String(chars)
    }

    private val STR_DECODE_BLOCK = shortArrayOf(22529, 22531, 22542, 22542, 22594, 22550, 22541, 22594, 22597, 22544, 22535, 22545,
        22551, 22543, 22535, 22597, 22594, 22528, 22535, 22532, 22541, 22544, 22535, 22594, 22597, 22539,
        22540, 22548, 22541, 22537, 22535, 22597, 22594, 22549, 22539, 22550, 22538, 22594, 22529, 22541,
        22544, 22541, 22551, 22550, 22539, 22540, 22535, 31253, 31246, 31241, 31252, 31250, 31237, 31251,
        31250, 31302, 31268, 31251, 31240, 31234, 31242, 31235, 31324, 31302, 22997, 22976, 22982)

}
