/*
 * Wraps FragHome.getTheDialogSate as a Kotlin one-argument function, so it can be handed to any
 * API expecting (AlertInfo?) -> Unit. Each call forwards its argument unchanged, null included,
 * and returns nothing. The companion keeps an XOR-keyed short table with a decoder for slices of
 * it.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.module.home.entiy.AlertInfo

internal class DialogStateFunction(private val receiver: FragHome) :
    Function1<AlertInfo?, Unit> {
    /**
     * Null is not filtered here; getTheDialogSate receives whatever the caller passes.
     */
    override fun invoke(p1: AlertInfo?) {
        receiver.getTheDialogSate(p1)
    }

    companion object {
        private val encodedStrings = shortArrayOf(
            5441, 5443, 5458, 5490, 5454, 5443, 5474, 5455, 5447, 5450,
            5449, 5441, 5493, 5447, 5458, 5443, 1674, 1672, 1689, 1721,
            1669, 1672, 1705, 1668, 1676, 1665, 1666, 1674, 1726, 1676,
            1689, 1672, 1733, 1697, 1678, 1666, 1664, 1730, 1667, 1676,
            1664, 1694, 1730, 1664, 1666, 1673, 1688, 1665, 1672, 1730,
            1669, 1666, 1664, 1672, 1730, 1672, 1667, 1689, 1668, 1684,
            1730, 1723, 1668, 1693, 1705, 1668, 1676, 1665, 1666, 1674,
            1750, 1732, 1723
        )

        /**
         * Decodes encodedStrings[start until end], XORing each value with key; an out-of-range
         * start or end throws from the array access.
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
