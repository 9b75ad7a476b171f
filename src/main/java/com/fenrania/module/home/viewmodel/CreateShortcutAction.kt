/*
 * Logs at verbose level a message prefix followed by an app's package name. The prefix is decoded
 * from an XOR-encoded table each time the log call runs.
 */
package com.fenrania.module.home.viewmodel

import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.and.libapp.entiy.EntityVAppInfo

private val STRINGS = shortArrayOf(13413, -3190, -2400, 9419, 31614, -31659, 31624, 31626, 31623, 31623, 31691, 31647,
        31620, 31691, 31692, 31641, 31630, 31640, 31646, 31622, 31630, 31692, 31691, 31625, 31630, 31629, 31620,
        31641, 31630, 31691, 31692, 31618, 31621, 31645, 31620, 31616, 31630, 31692, 31691, 31644, 31618, 31647,
        31619, 31691, 31624, 31620, 31641, 31620, 31646, 31647, 31618, 31621, 31630)

// Strings are stored XOR-encoded in STRINGS.
private fun decode(start: Int, end: Int, key: Int): String {
    // The result length is end - start because end is exclusive, so decode(0, 6, k) yields six
    // characters.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        // Each short is widened to Int, XORed with the key, and cut back to a 16-bit Char.
        chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

infix fun ViewModelHome.logCreateShortcut(virtualAppData: EntityVAppInfo) {
    val packageName = virtualAppData.packageName
    logVerbose(decode(0, 6, 31567) + packageName)
}
