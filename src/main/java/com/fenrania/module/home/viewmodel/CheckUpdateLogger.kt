/*
 * Suspend callback that logs its three arguments in order as separate verbose lines, each after
 * the same three-character prefix decoded from cipherText; a null argument prints as the text
 * null.
 */
package com.fenrania.module.home.viewmodel

import cn.renlenor.fcore.extension.logVerbose

internal class CheckUpdateLogger : suspend (Any?, Int, String?) -> Unit {

    /**
     * Encoded characters; invoke reads only the first three entries.
     */
    private val cipherText: ShortArray = shortArrayOf(
        25531, 25531, 25531, 27616, 27618, 27631, 27631, 27555,
        27639, 27628, 27555, 27556, 27633, 27622, 27632, 27638,
        27630, 27622, 27556, 27555, 27617, 27622, 27621, 27628,
        27633, 27622, 27555, 27556, 27626, 27629, 27637, 27628,
        27624, 27622, 27556, 27555, 27636, 27626, 27639, 27627,
        27555, 27616, 27628, 27633, 27628, 27638, 27639, 27626,
        27629, 27622
    )

    /**
     * Each output character is cipherText[start + i] XORed with key, for i from 0 up to end minus
     * start.
     */
    private fun decrypt(start: Int, end: Int, key: Int): String {
        val arr = CharArray(end - start)
        for (i in 0 until end - start) arr[i] = (cipherText[start + i].toInt() xor key).toChar()
        return String(arr)
    }

    override suspend fun invoke(p1: Any?, p2: Int, p3: String?) {
        logVerbose("${decrypt(0, 3, 25494)}$p1")
        logVerbose("${decrypt(0, 3, 25494)}$p2")
        logVerbose("${decrypt(0, 3, 25494)}$p3")
    }
}
