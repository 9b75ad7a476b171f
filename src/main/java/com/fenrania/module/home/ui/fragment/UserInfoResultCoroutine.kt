/*
 * Logs one analytics event through the shared EventTracker2 instance when userInfoResult runs. The
 * event name is not stored as a literal but rebuilt on each call from a slice of the companion's
 * short table, XORed with a fixed key.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.analytics.EventTracker2

private class UserInfoResultCoroutine {
    suspend fun userInfoResult() {

            // The name comes from the first 18 table entries, each XORed with 26594, so editing
            // those entries, the range or the key changes the event that is logged.
            EventTracker2.instance.logEventInAppContext(decryptString(0, 18, 26594))
    }

    companion object {
        private val encodedStrings = shortArrayOf(
            26503, 26516, 26508, 26503, 26518, 26557, 26501, 26509,
            26518, 26509, 26557, 26516, 26507, 26514, 26514, 26499,
            26501, 26503, 27380, 27382, 27387, 27387, 27319, 27363,
            27384, 27319, 27312, 27365, 27378, 27364, 27362, 27386,
            27378, 27312, 27319, 27381, 27378, 27377, 27384, 27365,
            27378, 27319, 27312, 27390, 27385, 27361, 27384, 27388,
            27378, 27312, 27319, 27360, 27390, 27363, 27391, 27319,
            27380, 27384, 27365, 27384, 27362, 27363, 27390, 27385,
            27378
        )

        /**
         * Allocates end - start chars and fills each with the matching table short XORed with key;
         * with start 0 and end 18 that is 18 chars.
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
