/*
 * Builds a two-entry parameter map from the held EntityVAppInfo and hands it, with an encoded
 * event name, to EventTracker2 when invoked. Every key, fallback value and event name comes from
 * decode over one shared ENCODED table, so each call site depends on its start, end and key
 * matching that table.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope

// Reports the installed app's info; missing values are replaced by a default.
internal class InstallRemoteAppInfoReport(
    private val mVAppInfo: EntityVAppInfo
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in whatever context the caller invokes this
     * from.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val params: MutableMap<String, String> = HashMap()
        params[decode(7, 29, 32588)] = mVAppInfo.appName ?: decode(0, 7, 32604)
        params[decode(35, 52, 31521)] = mVAppInfo.packageName ?: decode(29, 35, 31920)
        EventTracker2.instance.logEventInAppContext(decode(52, 77, 32432), params)
    }

    companion object {
        private val ENCODED = shortArrayOf(
            32562, 32563, 32636, 32562, 32573, 32561, 32569, 32517, 32546, 32575, 32568, 32557,
            32544, 32544, 32553, 32552, 32531, 32575, 32569, 32559, 32559, 32553, 32575, 32575, 32554, 32569, 32544,
            32544, 32565, 31966, 31967, 31888, 31936, 31963, 31959, 31592, 31567, 31570, 31573, 31552, 31565, 31565,
            31556, 31557, 31614, 31569, 31552, 31554, 31562, 31552, 31558, 31556, 32469, 32454, 32469, 32478, 32452,
            32495, 32473, 32478, 32451, 32452, 32465, 32476, 32476, 32495, 32465, 32448, 32448, 32476, 32473, 32467,
            32465, 32452, 32473, 32479, 32478, 26674, 26672, 26685, 26685, 26737, 26661, 26686, 26737, 26742, 26659,
            26676, 26658, 26660, 26684, 26676, 26742, 26737, 26675, 26676, 26679, 26686, 26659, 26676, 26737, 26742,
            26680, 26687, 26663, 26686, 26682, 26676, 26742, 26737, 26662, 26680, 26661, 26681, 26737, 26674, 26686,
            26659, 26686, 26660, 26661, 26680, 26687, 26676
        )

        // Each char of ENCODED[start, end) is xor-ed with key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // Result length is end - start, so decode(7, 29, 32588) yields 22 chars; an end below
            // start or past ENCODED.size throws instead of returning a partial string.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // toChar keeps only the low 16 bits of the xor result.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
