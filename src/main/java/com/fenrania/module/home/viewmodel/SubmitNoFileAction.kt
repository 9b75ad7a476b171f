/*
 * Sends a callback submission that has no file and returns the repository's ApiResult. It starts
 * from the map made by buildUserInfo and adds two entries whose keys are decoded from an XOR table
 * on each call. The map is then passed to repository.submitCallBack.
 */
package com.fenrania.module.home.viewmodel

import app.core.result.ApiResult
import com.fenrania.and.libapp.util.buildUserInfo

private val STRINGS = shortArrayOf(30620, 30622, 30611, 30611, 30687, 30603, 30608, 30687, 30680, 30605, 30618, 30604,
        30602, 30610, 30618, 30680, 30687, 30621, 30618, 30617, 30608, 30605, 30618, 30687, 30680, 30614, 30609,
        30601, 30608, 30612, 30618, 30680, 30687, 30600, 30614, 30603, 30615, 30687, 30620, 30608, 30605, 30608,
        30602, 30603, 30614, 30609, 30618, 26947, 26958, 26951, 26962, 25969, 25981, 25980, 25958, 25975, 25980,
        25958)

// Strings are stored XOR-encoded in STRINGS.
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * This is a suspend function, so it must be called from a coroutine or another suspend function.
 */
internal suspend fun ViewModelHome.submitNoFile(
    type: Int,
    content: String,
): ApiResult<Any?> {
    // apply returns the same map it was given, now holding both added entries.
    val data = buildUserInfo().apply {
        // The type is stored as its decimal string, so 3 becomes "3".
        this[decode(47, 51, 26935)] = type.toString()
        this[decode(51, 58, 25874)] = content
    }
    return this.repository.submitCallBack(data)
}
