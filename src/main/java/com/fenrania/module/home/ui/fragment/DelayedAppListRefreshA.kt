/*
 * Waits 200 ms inside a coroutine, then tells the home fragment's app list adapter that a run of
 * items changed, passing payload 3. The start and length come from FragHome's nowIndex and
 * nowIndex_size, read only after the wait, so the values they hold when the delay ends are the
 * ones used.
 */
package com.fenrania.module.home.ui.fragment

import kotlinx.coroutines.delay

internal class DelayedAppListRefreshA(
    private val home: FragHome
) {
    suspend fun refresh() {
        // delay suspends without blocking the thread; if the calling coroutine is cancelled during
        // these 200 ms, the notify call below never runs.
        delay(200L)

            (home.mAppListAdapter ).notifyItemRangeChanged(home.nowIndex,home.nowIndex_size,3)
    }
    companion object {
        private val encodedStrings = shortArrayOf(
            27129, 27131, 27126, 27126, 27066, 27118, 27125, 27066,
            27069, 27112, 27135, 27113, 27119, 27127, 27135, 27069,
            27066, 27128, 27135, 27132, 27125, 27112, 27135, 27066,
            27069, 27123, 27124, 27116, 27125, 27121, 27135, 27069,
            27066, 27117, 27123, 27118, 27122, 27066, 27129, 27125,
            27112, 27125, 27119, 27118, 27123, 27124, 27135
        )

        /**
         * Returns a string of end - start chars, each the short at start + i XORed with key; for
         * example start 0 and end 8 yields 8 chars.
         */
        private fun decryptString(start: Int, end: Int, key: Int): String {
            val result = CharArray(end - start)
            for (i in 0..<end - start) {
                result[i] = (encodedStrings[start + i].toInt() xor key).toChar()
            }
            return String(result)
        }
    }
}
