/*
 * Builds a map of the stored user's name and id, with its keys restored at runtime from XOR-masked
 * char codes.
 */
package com.fenrania.and.libapp.util

import app.settings.MmkvStore

import com.fenrania.and.libapp.entiy.User

private val encodedChars = shortArrayOf(
    813, 814, 769, 821, 827, 807, 769, 811, 813, 827, 812, 769, 823, 816, 824, 817, 3222,
    3216, 3206, 3217, 3260, 3202, 3222, 3223, 3211, 3260, 3200, 3212, 3207, 3206, 6985, 6991, 7001, 6990, 7011,
    6997, 7000, 5727, 5699, 5710
)

fun buildUserInfo(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        // The user comes from MMKV with a null default; without one, the name becomes an empty
        // string.
        val user = MmkvStore.getInstance().getParcelable(decode(0, 16, 862), User::class.java, null)
        put(decode(16, 30, 3299), user?.getName() ?: "")
        // Without a user, calling toString on the null id stores the text "null".
        put(decode(30, 37, 6972), user?.getId().toString())
        // The same id goes under a second key.
        put(decode(37, 40, 5674), user?.getId().toString())
    }
}

// Restores a string kept as XOR-masked char codes in encodedChars[start, end).
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}
