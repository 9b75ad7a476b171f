/*
 * Supplies a list of strings read from the cache under a fixed key, and stores a built-in list
 * there on first use. The key and each built-in entry are rebuilt at run time from one shared
 * short array. A companion helper does this by XORing a slice of that array with a key for that
 * slice.
 */
package com.fenrania.module.home.repository.repo

import com.fenrania.module.home.cache.getStringList
import com.fenrania.module.home.cache.putStringList

internal class LocalNetDataLoader {
    // Falls back to the built-in list and stores it when nothing is cached yet.
    suspend fun load(): List<String> {
        // The key is decoded once and used for both the read and the write, so they always hit the
        // same cache entry.
        val key = decodeString(0, 16, 28799)
        var list = getStringList<String>(key)
        // A missing list and an empty list both trigger the fallback, so a cached empty list is
        // replaced.
        if (list.isNullOrEmpty()) {
            // Each slice starts where the previous one ended, so the entries cover positions 16 to
            // 165 of encodedStrings with no gaps or overlaps.
            list = mutableListOf(
                decodeString(16, 37, 31443),
                decodeString(37, 57, 24365),
                decodeString(57, 79, 29219),
                decodeString(79, 98, 30334),
                decodeString(98, 115, 26679),
                decodeString(115, 127, 27052),
                decodeString(127, 151, 28296),
                decodeString(151, 165, 24512)
            )
            // Writing the fallback back to the cache lets later calls read it instead of
            // rebuilding it.
            putStringList(key, list)
        }
        return list
    }

    companion object {
        // Decodes the XOR-masked characters in encodedStrings[i1, i2) with key i3.
        private fun decodeString(i1: Int, i2: Int, i3: Int): String {
            // i1 is inclusive and i2 is exclusive, so decodeString(0, 16, k) yields 16 characters.
            val s = CharArray(i2 - i1)
            var i = 0
            while (i < i2 - i1) {
                // Each short is widened to Int, XORed with i3, and then narrowed to a Char, which
                // keeps the low 16 bits.
                s[i] = (encodedStrings[i1 + i].toInt() xor i3).toChar()
                ++i
            }
            return String(s)
        }

        private val encodedStrings = shortArrayOf(
            28716, 28719, 28704, 28724, 28730, 28710, 28704, 28723, 28720, 28732, 28734, 28723,
            28704, 28727, 28720, 28715, 31408, 31420, 31422, 31485, 31418, 31421, 31392, 31399, 31410, 31412, 31393,
            31410, 31422, 31485, 31410, 31421, 31415, 31393, 31420, 31418, 31415, 24398, 24386, 24384, 24323, 24414,
            24387, 24396, 24413, 24398, 24389, 24396, 24409, 24323, 24396, 24387, 24393, 24415, 24386, 24388, 24393,
            29260, 29265, 29252, 29197, 29271, 29254, 29263, 29254, 29252, 29265, 29250, 29262, 29197, 29262, 29254,
            29264, 29264, 29254, 29261, 29252, 29254, 29265, 30237, 30225, 30227, 30288, 30218, 30217, 30231, 30218,
            30218, 30235, 30220, 30288, 30239, 30224, 30234, 30220, 30225, 30231, 30234, 26708, 26712, 26714, 26649,
            26705, 26710, 26708, 26706, 26709, 26712, 26712, 26716, 26649, 26715, 26718, 26691, 26706, 27087, 27075,
            27073, 27010, 27099, 27076, 27085, 27096, 27103, 27085, 27100, 27100, 28395, 28391, 28389, 28326, 28411,
            28411, 28326, 28393, 28390, 28396, 28410, 28391, 28385, 28396, 28326, 28413, 28399, 28395, 28326, 28412,
            28410, 28385, 28388, 28388, 24483, 24495, 24493, 24558, 24500, 24485, 24494, 24483, 24485, 24494, 24500,
            24558, 24493, 24493, 31340, 31342, 31331, 31331, 31279, 31355, 31328, 31279, 31272, 31357, 31338, 31356,
            31354, 31330, 31338, 31272, 31279, 31341, 31338, 31337, 31328, 31357, 31338, 31279, 31272, 31334, 31329,
            31353, 31328, 31332, 31338, 31272, 31279, 31352, 31334, 31355, 31335, 31279, 31340, 31328, 31357, 31328,
            31354, 31355, 31334, 31329, 31338
        )
    }
}
