/*
 * Turns FragHome.changeVipStateOfVip into a (User?) -> Unit function, so the fragment's VIP-state
 * handler can be passed where a function value is expected. Every invocation forwards its User,
 * including null, and returns Unit. The companion holds an XOR-keyed table with a slice decoder.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.entiy.User

internal class VipStateFunction(private val receiver: FragHome) :
    Function1<User?, Unit> {
    /**
     * No null check: changeVipStateOfVip decides how a missing user is handled.
     */
    override fun invoke(p1: User?) {
        receiver.changeVipStateOfVip(p1)
    }

    companion object {
        private val encodedStrings = shortArrayOf(
            479, 468, 477, 466, 475, 473, 490, 469, 460, 495,
            456, 477, 456, 473, 499, 474, 490, 469, 460, 919,
            924, 917, 922, 915, 913, 930, 925, 900, 935, 896,
            917, 896, 913, 955, 914, 930, 925, 900, 988, 952,
            919, 923, 921, 987, 922, 917, 921, 903, 987, 917,
            922, 912, 987, 920, 925, 918, 917, 900, 900, 987,
            913, 922, 896, 925, 909, 987, 929, 903, 913, 902,
            975, 989, 930
        )

        /**
         * Each char is encodedStrings[start + i] XOR key; start greater than end would make the
         * CharArray size negative and throw.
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
