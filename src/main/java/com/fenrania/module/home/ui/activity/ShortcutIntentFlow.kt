/*
 * Emits the caller's target intent exactly once into a FlowCollector<Intent>. Before that, it logs
 * a decoded tag and a decoded prefix joined with the result of defaultBundle(), and it calls
 * VirtualCore's isEngineLaunched(). Unlike InstalledCheckFlow, it has no delay and no branch.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import android.util.Log
import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.module.home.launch.defaultBundle
import kotlinx.coroutines.flow.FlowCollector

internal object ShortcutIntentFlow {
    suspend fun FlowCollector<Intent>.emitShortcutIntent(targetIntent: Intent?) {
        val missingPackages = defaultBundle()
        Log.e(
            decodeString(57, 60, 27482),
            decodeString(47, 57, 30990) + missingPackages
        )
        VirtualCore.get().isEngineLaunched()
        // A null targetIntent makes !! throw NullPointerException inside the flow; the exception
        // propagates out of collect, so nothing is launched.
        emit(targetIntent!!)
    }

    // XOR-decodes a slice of STR_DECODE_BLOCK with the given key
    private fun decodeString(start: Int, end: Int, key: Int): String {

            val STR_DECODE_KEY = key

        // Here start 47 and end 57 yield a 10-char string. This table's layout differs from
        // InstalledCheckFlow's, so slices from one cannot be used with the other.
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            chars[i] = ((STR_DECODE_BLOCK[start + i]).toInt() xor STR_DECODE_KEY).toChar()
        }
        return String(chars)
    }

    private val STR_DECODE_BLOCK = shortArrayOf(28054, 28052, 28057, 28057, 28117, 28033, 28058, 28117, 28114, 28039, 28048, 28038,
        28032, 28056, 28048, 28114, 28117, 28055, 28048, 28051, 28058, 28039, 28048, 28117,
        28114, 28060, 28059, 28035, 28058, 28062, 28048, 28114, 28117, 28034, 28060, 28033,
        28061, 28117, 28054, 28058, 28039, 28058, 28032, 28033, 28060, 28059, 28048, 31011,
        31011, 31011, 31084, 31099, 31072, 31082, 31074, 31083, 31028, 27438, 27451, 27453)

}
