package com.fenrania.module.home.launch

import android.os.Bundle
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.client.env.LaunchBundle
import com.elrozo.virtual.os.VUserManager

private val encodedChars = shortArrayOf(
    8406, 8413, 8384, 8390, 8385, 8406, 8428, 8400, 8385, 8406, 8402, 8391, 8406, 8407
)

/**
 * Same result as createBundle(); the bundle is rebuilt on every call.
 */
fun defaultBundle(): Bundle? = createBundle()

fun createBundle(): Bundle? {
    val userId = VirtualCore.get().myUserId()
    return LaunchBundle.of(userId, currentUserName())
        .action(decodeString(0, 14, 8371))
        .build()
}

private fun currentUserName(): String? = VUserManager.get().getUserName()

// Rebuilds a stored string by XOR-ing each char of the given range with the key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    // Result length is end - start; end must not exceed the array size, or the loop throws.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}
