/*
 * Binds ActModifyPhone.onPhoneEntityReceive as a one-argument function reference. A PhoneCategory
 * passed to invoke, possibly null, is forwarded to the activity given as receiver. The name and
 * signature handed to FunctionReferenceImpl come from ENCODED through decode at construction.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.entiy.PhoneCategory
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhoneEntityReceiver(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ActModifyPhone::class.java,
    decode(0, 12, 7242),
    decode(12, 65, 2150),
    0), Function1<PhoneCategory?, Any?> {
    /**
     * Casting receiver assumes the constructor was given an ActModifyPhone, and any other object
     * throws ClassCastException here.
     */
    override fun invoke(phoneCategory: PhoneCategory?) {
        (this.receiver as ActModifyPhone).onPhoneEntityReceive(phoneCategory)
    }

    private companion object {
        private val ENCODED = shortArrayOf(
            7213, 7215, 7230, 7198, 7202, 7215, 7192, 7215, 7225, 7231, 7206, 7230, 2049, 2051,
            2066, 2098, 2062, 2051, 2100, 2051, 2069, 2067, 2058, 2066, 2126, 2090, 2053, 2057, 2059, 2121, 2056, 2055,
            2059, 2069, 2121, 2059, 2057, 2050, 2067, 2058, 2051, 2121, 2062, 2057, 2059, 2051, 2121, 2051, 2056, 2066,
            2063, 2079, 2121, 2102, 2062, 2057, 2056, 2051, 2082, 2055, 2066, 2055, 2141, 2127, 2096
        )

        fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in chars.indices) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
