/*
 * Suspend callback that logs its Int and then its String as two verbose lines, each after the same
 * three-character prefix decoded from cipherText.
 */
package com.fenrania.module.home.viewmodel

import cn.renlenor.fcore.extension.logVerbose

internal class CheckUpdateIntLogger : suspend (Int, String) -> Unit {

    /**
     * Encoded characters; invoke reads only the first three entries.
     */
    private val cipherText: ShortArray = shortArrayOf(
        28323, 28323, 28323, 27865, 27867, 27862, 27862, 27802,
        27854, 27861, 27802, 27805, 27848, 27871, 27849, 27855,
        27863, 27871, 27805, 27802, 27864, 27871, 27868, 27861,
        27848, 27871, 27802, 27805, 27859, 27860, 27852, 27861,
        27857, 27871, 27805, 27802, 27853, 27859, 27854, 27858,
        27802, 27865, 27861, 27848, 27861, 27855, 27854, 27859,
        27860, 27871
    )

    /**
     * Builds end minus start characters, each being the table entry at start plus i XORed with
     * key, so (0, 3, key) yields three characters.
     */
    private fun decrypt(start: Int, end: Int, key: Int): String {
        val arr = CharArray(end - start)
        for (i in 0 until end - start) arr[i] = (cipherText[start + i].toInt() xor key).toChar()
        return String(arr)
    }

    override suspend fun invoke(p1: Int, p2: String) {
        logVerbose("${decrypt(0, 3, 28302)}$p1")
        logVerbose("${decrypt(0, 3, 28302)}$p2")
    }
}
