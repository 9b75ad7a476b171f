/*
 * Adds an extension on ActMain2 that logs one analytics event through EventTracker2, passing the
 * activity as the context. The event name is decoded from this file's own table each time the
 * function runs.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.analytics.EventTracker2

/**
 * This table is private to this file and separate from the billing handler's, so it must be read
 * with this file's decodeString.
 */
private val encodedStrings = shortArrayOf(
    28692, 28679, 28692, 28703, 28677, 28718, 28701, 28702, 28694, 28696, 28703, 28718, 28674,
    28676, 28690, 28690, 28692, 28674, 28674, 28695, 28676, 28701, 24283, 24281, 24276, 24276,
    24216, 24268, 24279, 24216, 24223, 24266, 24285, 24267, 24269, 24277, 24285, 24223, 24216,
    24282, 24285, 24286, 24279, 24266, 24285, 24216, 24223, 24273, 24278, 24270, 24279, 24275,
    24285, 24223, 24216, 24271, 24273, 24268, 24272, 24216, 24283, 24279, 24266, 24279, 24269,
    24268, 24273, 24278, 24285
)

// XOR-decodes the slice [start, end) of the string table with the given key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in chars.indices) {
        chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

internal fun ActMain2.showDialogCoroutine() {
    // Decodes the 22 entries at indices 0 to 21 with a single key.
    EventTracker2.instance.logEvent(this, decodeString(0, 22, 28785))
}
