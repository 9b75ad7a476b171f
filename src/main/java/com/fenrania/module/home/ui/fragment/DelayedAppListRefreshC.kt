/*
 * After a 200 ms suspension, notifies the home fragment's app list adapter of a changed item range
 * with payload 3. nowIndex gives the first position and nowIndex_size the count; both are taken
 * from FragHome when the delay finishes, not when refresh is called.
 */
package com.fenrania.module.home.ui.fragment

import kotlinx.coroutines.delay

internal class DelayedAppListRefreshC(
    private val home: FragHome
) {
    suspend fun refresh() {
        // Suspends rather than blocks; a cancellation during this wait means the adapter is never
        // notified.
        delay(200L)
        home.mAppListAdapter.notifyItemRangeChanged(home.nowIndex,home.nowIndex_size,3)
    }
    companion object {
        private val encodedStrings = shortArrayOf(
            25596, 25598, 25587, 25587, 25535, 25579, 25584, 25535,
            25528, 25581, 25594, 25580, 25578, 25586, 25594, 25528,
            25535, 25597, 25594, 25593, 25584, 25581, 25594, 25535,
            25528, 25590, 25585, 25577, 25584, 25588, 25594, 25528,
            25535, 25576, 25590, 25579, 25591, 25535, 25596, 25584,
            25581, 25584, 25578, 25579, 25590, 25585, 25594
        )

        /**
         * Builds end - start chars by XORing each short in the slice with key; an empty range,
         * where start equals end, returns an empty string.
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
