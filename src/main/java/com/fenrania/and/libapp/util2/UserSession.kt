package com.fenrania.and.libapp.util2

import app.settings.MmkvStore
import com.fenrania.and.libapp.entiy.User

import kotlin.jvm.JvmStatic

class UserSession {
    companion object {
        // 加密存放的字符串，由 decode 按区间和密钥异或还原
        private val encoded = shortArrayOf(7594, 7593, 7558, 7602, 7612, 7584, 7558, 7596, 7594, 7612, 7595, 7558, 7600, 7607,
                7615, 7606, 5539, 5536, 5519, 5563, 5557, 5545, 5519, 5541, 5539, 5557, 5538, 5519, 5561, 5566, 5558,
                5567)

        @JvmStatic
        fun getUserName(): String? {
            // The key is decoded from encoded. If nothing is stored under it, the default is null
            // and the result is null.
            val user = MmkvStore.getInstance().getParcelable(decode(0, 16, 7641), User::class.java, null);
            return user?.name;
        }

        /**
         * Stores the logged-in user under the key getUserName reads.
         */
        @JvmStatic
        fun saveUser(user: User?) {
            MmkvStore.getInstance().putParcelable(decode(0, 16, 7641), user)
        }

        @JvmStatic
        fun getUserId(): String {
            val user = MmkvStore.getInstance().getParcelable(decode(16, 32, 5584), User::class.java, null);
            // When no user is stored, user?.id is null and toString() yields the text "null",
            // not a Kotlin null.
            return user?.id.toString();
        }

        /**
         * Same XOR scheme as in Validator. The result length is end - start, and both stored keys
         * are 16 chars long.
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
