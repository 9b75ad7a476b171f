/*
 * Maps a string to one uppercase initial taken from its first character. ASCII letters are
 * uppercased directly. Characters above code 128 go through pinyin4j, which gives the first letter
 * of the first toneless uppercase reading. Every other case returns a one-character default taken
 * from decodeString.
 */
package com.fenrania.module.home.cache

import android.text.TextUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import kotlin.experimental.xor

object PinyinInitials {

    fun toInitial(inputString: String): String? {
        // The slice is one entry long, so this string is never empty and the check below always
        // passes.
        var output: String? = decodeString(6, 7, 8803)
        //判断是否为空
        if (!TextUtils.isEmpty(output)) {
            val inputChar = inputString.toCharArray()
            val format = HanyuPinyinOutputFormat()
            format.caseType = HanyuPinyinCaseType.UPPERCASE//设置大小写
            format.toneType = HanyuPinyinToneType.WITHOUT_TONE//设置音标
            // An empty input skips every branch and returns the default.
            if (inputChar.size > 0) {//判断字符
                if (inputChar[0].code >= 65 && inputChar[0].code <= 90) {//判断是否为英文大写
                    output = "" + inputChar[0]
                } else if (inputChar[0].code >= 97 && inputChar[0].code <= 122) {//判断是否为英文小写
                    // For example, 'b' is 98; minus 32 gives 66, which is 'B'.
                    val chars1 = (inputChar[0].code - 32).toChar()
                    output = "" + chars1
                } else if (inputChar[0].code > 128) {//判断是否为汉字
                    try {
                        // Only the first reading is used when a character has several. If the
                        // lookup gives no reading, the indexing throws, and the catch keeps the
                        // default.
                        val temp = PinyinHelper.toHanyuPinyinStringArray(inputChar[0], format)//进行拼音转换并取第一个元素的标识
                        val ch = temp[0][0] //将标识取出
                        if (ch >= 'A' && ch <= 'Z') {//判断是否为英文大写
                            output = "" + ch
                        } else if (ch >= 'a' && ch <= 'z') {//判断是否为英文小写
                            val chars2 = (inputChar[0].code - 32).toChar()
                            output = "" + chars2
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return output
    }

    private val encodedStrings = shortArrayOf(
        8551, 8556, 8557, 8554, 8545, 8567, 8768, 8338, 8398, 8402, 8403, 8393, 8346, 8411, 8393, 8346, 8400, 8411, 8396, 8411, 8340, 8406, 8411, 8404, 8413, 8340, 8425, 8398, 8392, 8403, 8404, 8413, 8339, 8340, 8398, 8405, 8441, 8402, 8411, 8392, 8443, 8392, 8392, 8411, 8387, 8338, 8339
    )

    /**
     * Uses the same XOR slice decoding as PhotoCaptureHelper, over this object's own table.
     */
    private fun decodeString(start: Int, end: Int, key: Int): String {
        val out = CharArray(end - start)
        for (i in 0 until end - start) out[i] = (encodedStrings[start + i] xor key.toShort()).toInt().toChar()
        return String(out)
    }

}
