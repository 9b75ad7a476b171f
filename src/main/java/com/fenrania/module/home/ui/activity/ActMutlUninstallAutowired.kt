/*
 * Implements ARouter's `ISyringe` for `ActMutlUninstall`: `inject` looks up the
 * `SerializationService`, then reads a serializable extra from the target's intent under a key
 * decoded from a four-entry table. It assigns the result to `mSelectedApp` as an `ArrayList`,
 * which is null when the extra is absent.
 */
package com.fenrania.module.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.and.libapp.entiy.EntityVAppInfo

class `ActMutlUninstall$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as ActMutlUninstall).mSelectedApp =
                target.intent.getSerializableExtra(decode(0, 4, -24162))
                        as java.util.ArrayList<EntityVAppInfo>?
    }

    companion object {
        private val STRINGS = shortArrayOf(-24070, -24065, -24086, -24065)

        /** 按区间异或还原字符串 */
        private fun decode(start: Int, end: Int, key: Int): String {
            // `decode(0, 4, key)` spans the whole table, so the key is four chars long.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
