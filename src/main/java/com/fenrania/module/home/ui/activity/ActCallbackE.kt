/*
 * Supplies a ViewBinding by inflating AcHomeCallbackBinding with the given activity's layout
 * inflater each time it is invoked; a private companion also holds a short array and an XOR
 * routine that turns a slice of it into a string.
 */
package com.fenrania.module.home.ui.activity

import androidx.viewbinding.ViewBinding
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.AcHomeCallbackBinding

class ActCallbackE(
        private val activity: ComponentActivity
) :  () -> ViewBinding {
    override operator fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // 调用绑定类的静态创建方法
        return AcHomeCallbackBinding.inflate(layoutInflater)
    }

    private companion object {
        private val encoded = shortArrayOf(17214, 17203, 17195, 17213, 17191, 17190, 17179, 17212, 17204, 17214, 17203, 17190,
                17207, 17184, 22941, 21117, 21094, 21119, 21119, 21043, 21104, 21106, 21117, 21117, 21116, 21095, 21043,
                21105, 21110, 21043, 21104, 21106, 21088, 21095, 21043, 21095, 21116, 21043, 21117, 21116, 21117, 21054,
                21117, 21094, 21119, 21119, 21043, 21095, 21098, 21091, 21110, 21043, 21104, 21116, 21118, 21053, 21117,
                21106, 21118, 21088, 21053, 21118, 21116, 21111, 21094, 21119, 21110, 21053, 21115, 21116, 21118, 21110,
                21053, 21111, 21106, 21095, 21106, 21105, 21114, 21117, 21111, 21114, 21117, 21108, 21053, 21074, 21104,
                21083, 21116, 21118, 21110, 21072, 21106, 21119, 21119, 21105, 21106, 21104, 21112, 21073, 21114, 21117,
                21111, 21114, 21117, 21108)

        /**
         * Builds a string of end - start chars, each being the element at start + i XORed with
         * key; start == end gives an empty string, end < start fails when sizing the array, and a
         * range past the array's end fails on indexing.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
