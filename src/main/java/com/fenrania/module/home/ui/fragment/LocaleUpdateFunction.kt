/*
 * Adapts FragHome.updateLocal to the (Locale?) -> Unit function type, forwarding every call's
 * argument as is, null included. The companion carries an XOR-keyed short table and a slice
 * decoder.
 */
package com.fenrania.module.home.ui.fragment

import java.util.Locale

internal class LocaleUpdateFunction(private val receiver: FragHome) :
    Function1<Locale?, Unit> {
    /**
     * Any null Locale passes straight through to updateLocal.
     */
    override fun invoke(p1: Locale?) {
        receiver.updateLocal(p1)
    }

    companion object {
        private val encodedStrings = shortArrayOf(
            5166, 5163, 5183, 5178, 5167, 5182, 5143, 5172, 5176, 5178,
            5175, 1827, 1830, 1842, 1847, 1826, 1843, 1818, 1849, 1845,
            1847, 1850, 1918, 1818, 1852, 1847, 1824, 1847, 1913, 1827,
            1826, 1855, 1850, 1913, 1818, 1849, 1845, 1847, 1850, 1843,
            1901, 1919, 1792
        )

        /**
         * Result length is end - start; each char is the table entry XORed with key.
         */
        private fun decryptString(start: Int, end: Int, key: Int): String {
            val result = CharArray(end - start)
            for (i in 0..<end - start) {
                result[i] = (encodedStrings[start + i].toInt() xor key).toChar()
            }
            return String(result)
        }
    }
}
