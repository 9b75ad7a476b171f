/*
 * Logs one analytics event through EventTracker2, with the event name rebuilt at run time from a
 * short array.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.analytics.EventTracker2

internal suspend fun logChangeVipStateEvent() {
    EventTracker2.instance.logEventInAppContext(decode(0, 13, 31329))
}

private val encoded: ShortArray = shortArrayOf(31236, 31255, 31236, 31247, 31253, 31294, 31255, 31240, 31249, 31294, 31237, 31252, 31232, 27577, 27579, 27574, 27574, 27642, 27566, 27573, 27642, 27645, 27560, 27583, 27561, 27567, 27575, 27583, 27645, 27642, 27576, 27583, 27580, 27573, 27560, 27583, 27642, 27645, 27571, 27572, 27564, 27573, 27569, 27583, 27645, 27642, 27565, 27571, 27566, 27570, 27642, 27577, 27573, 27560, 27573, 27567, 27566, 27571, 27572, 27583)

/**
 * Takes the entries from start up to end of encoded and XORs each with key to give one char, so
 * decode(0, 13, 31329) yields 13 chars from the first 13 entries.
 */
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (index in 0 until end - start) {
        chars[index] = (encoded[start + index].toInt() xor key).toChar()
    }
    return String(chars)
}
