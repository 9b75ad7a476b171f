/*
 * Suspends for 200 ms and then signals the home fragment's app list adapter that items changed,
 * passing payload 3. The range starts at nowIndex and spans nowIndex_size items, both read from
 * FragHome once the wait is over. The companion holds an XOR-keyed short table and a helper that
 * turns a slice of it into text.
 */
package com.fenrania.module.home.ui.fragment

import kotlinx.coroutines.delay

internal class DelayedAppListRefreshB(
    private val home: FragHome
) {
    suspend fun refresh() {
        // Because delay is cancellable, cancelling the coroutine before 200 ms pass skips the
        // adapter update entirely.
        delay(200L)
        home.mAppListAdapter.notifyItemRangeChanged(home.nowIndex,home.nowIndex_size,3)
    }
    companion object {
        private val encodedStrings = shortArrayOf(
            31022, 31020, 31009, 31009, 31085, 31033, 31010, 31085,
            31082, 31039, 31016, 31038, 31032, 31008, 31016, 31082,
            31085, 31023, 31016, 31019, 31010, 31039, 31016, 31085,
            31082, 31012, 31011, 31035, 31010, 31014, 31016, 31082,
            31085, 31034, 31012, 31033, 31013, 31085, 31022, 31010,
            31039, 31010, 31032, 31033, 31012, 31011, 31016
        )

        /**
         * Each output char is encodedStrings[start + i] XOR key, so the result length is end -
         * start and start must not exceed end.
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
