/*
 * Implements IHomeService; init only writes one verbose log line, whose text is rebuilt at run
 * time from a number table.
 */
package com.fenrania.module.home.service2

import android.content.Context
import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.proxy.home.service.IHomeService

class HomeServiceImpl : IHomeService {

    companion object {
        private val textTable: ShortArray = shortArrayOf(18152, 18127, 18125, 18117, 18163, 18117, 18130, 18134, 18121, 18115, 18117, 18153, 18125, 18128, 18124, 18048, 18121, 18126, 18121, 18132)
        /**
         * Builds end minus start chars, each being the table entry at start plus index XORed with
         * key; start and end must lie within the table.
         */
        private fun decodeText(start: Int, end: Int, key: Int): String { val resultChars = CharArray(end-start); for (index in 0 until (end-start)) { resultChars[index] = (textTable[start + index].toInt() xor key).toChar() }; return String(resultChars) }
    }
    override fun init(context: Context?) {
        logVerbose(decodeText(0, 20, 18080))
    }

}
