/*
 * The run step takes no input and returns nothing, so calling it has no effect; the companion
 * holds only a private table and its helper.
 */
package com.fenrania.module.home.viewmodel

class DeleteAppImplCoroutine {

    fun run() {
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(29028, 29030, 29035, 29035, 28967, 29043, 29032, 28967, 28960, 29045, 29026, 29044, 29042, 29034, 29026, 28960, 28967, 29029, 29026, 29025, 29032, 29045, 29026, 28967, 28960, 29038, 29033, 29041, 29032, 29036, 29026, 28960, 28967, 29040, 29038, 29043, 29039, 28967, 29028, 29032, 29045, 29032, 29042, 29043, 29038, 29033, 29026)
        @JvmStatic
        private fun decode(offset: Int, length: Int, mask: Int): String {
            val result = CharArray(length - offset)
            for (i in 0 until length - offset) {
                result[i] = (encodedStrings[offset + i].toInt() xor mask).toChar()
            }
            return String(result)
        }
    }
}
