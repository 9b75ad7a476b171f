/*
 * Fills the x and y String fields of an AcWebview from the extras of its launching Intent, as
 * ARouter's ISyringe injection step. Each extra's key is decoded at call time from a slice of
 * encodedChars, and a field keeps its current value when there are no extras or no such key.
 */
package com.fenrania.module.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AcWebview$$ARouter$$Autowired` : ISyringe {
    private val encodedChars = shortArrayOf(-17441, -17448, -17466, -21841, -21838, -21841, -21833, -21826)
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one that is not an AcWebview makes this cast throw.
        val substitute = target as AcWebview
        substitute.x = substitute.intent.getExtras()?.getString(this.decrypt(0, 3, -17494), substitute.x) ?: substitute.x
        // This key comes from entries 3 to 7, so it has five characters; the key for x has three.
        substitute.y = substitute.intent.getExtras()?.getString(this.decrypt(3, 8, -21797), substitute.y) ?: substitute.y
    }

    // Decodes a slice of the XOR-encoded character table.
    private fun decrypt(start: Int, end: Int, key: Int): String {
        // The array holds end minus start characters, so decrypt(3, 8, key) yields five; an end
        // below start throws.
        val chars = CharArray(end - start)
        for (i in 0..<end - start) {
            val c = encodedChars[start + i].toInt()
            chars[i] = (c xor key).toChar()
        }
        return String(chars)
    }
}
