/*
 * Copies the phoneCategories list from the launching intent into an ActModifyPhone when ARouter
 * calls inject, looking up the extra by a key that the companion's decode builds at run time.
 */
package com.fenrania.module.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenrania.module.home.entiy.PhoneCategory
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name, so the name must stay as it is
class `ActModifyPhone$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as ActModifyPhone
        // A missing extra leaves the field null, while an extra of another class throws
        // ClassCastException.
        target.phoneCategories = target.intent.getSerializableExtra(decode(0, 4, -29945)) as java.util.ArrayList<PhoneCategory>?
    }

    private companion object {
        private val ENCODED = shortArrayOf(-29853, -29850, -29837, -29850)

        /**
         * XORs ENCODED entries from start up to end with key, one char each.
         */
        fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in chars.indices) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
