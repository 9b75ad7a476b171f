package com.fenrania.module.home.launch

import android.os.Bundle
import com.elrozo.virtual.client.e.h_2
import com.elrozo.virtual.client.j.c_2

private val encodedChars = shortArrayOf(
    8406, 8413, 8384, 8390, 8385, 8406, 8428, 8400, 8385, 8406, 8402, 8391, 8406, 8407
)

/**
 * Same result as createBundle(); the bundle is rebuilt on every call.
 */
fun defaultBundle(): Bundle? = createBundle()

fun createBundle(): Bundle? {
    val userId = h_2.h().m()
    return c_2.a_2(userId, currentUserName())
        .e(decodeString(0, 14, 8371))
        .d()
}

private fun currentUserName(): String? = h_2.l().b()

// Rebuilds a stored string by XOR-ing each char of the given range with the key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    // Result length is end - start; end must not exceed the array size, or the loop throws.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}
