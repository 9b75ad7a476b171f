/*
 * Checks strings against fixed regular expressions and hides parts of identifiers by regex
 * replacement. Every pattern and replacement text is produced at call time by decode, which XORs a
 * slice of encoded with a key given by the caller, so each call compiles its pattern again. Eleven
 * checks use Pattern.matches, which accepts only when the whole input matches. isVehicleNo accepts
 * a match anywhere in the input, and isUrl uses Android's Patterns.WEB_URL after lowercasing. The
 * three mask methods rewrite every match with a second decoded string.
 */
package com.fenrania.and.libapp.util2

import android.text.TextUtils
import android.util.Patterns

import java.util.Locale
import java.util.regex.Pattern

/**
 * @Description 常用字符串类型验证及其他验证
 */
object Validator {
    /**
     * 验证生日
     */
    fun isBirthday(birthday: String?): Boolean {
        // Whole-string match against the 31 characters decoded from encoded[41] through
        // encoded[71]; a match of only part of the input returns false.
        return Pattern.matches(decode(41, 72, 5183), birthday)
    }

    /**
     * 验证空白
     */
    fun isBlankSpace(blankSpace: String?): Boolean {
        return Pattern.matches(decode(72, 75, 8447), blankSpace)
    }

    /**
     * 验证汉字
     */
    fun isChinese(chinese: String?): Boolean {
        return Pattern.matches(decode(75, 83, 6978), chinese)
    }

    /**
     * 验证小数
     */
    fun isDecimal(decimals: String?): Boolean {
        return Pattern.matches(decode(83, 102, 6634), decimals)
    }

    /**
     * 验证数字
     */
    fun isDigit(digit: String?): Boolean {
        return Pattern.matches(decode(102, 113, 8025), digit)
    }

    /**
     * 验证邮箱
     */
    fun isEmail(email: String?): Boolean {
        return Pattern.matches(decode(113, 139, 9007), email)
    }

    /**
     * 验证身份证号
     */
    fun isIdCard(idCard: String?): Boolean {
        return Pattern.matches(decode(139, 167, 8309), idCard)
    }

    /**
     * 验证IP地址
     */
    fun isIpAddress(ipAddress: String?): Boolean {
        // The longest pattern here, 84 characters from encoded[167..250]. It is compiled on every
        // call, so checking many addresses repeats that cost.
        return Pattern.matches(decode(167, 251, 2984), ipAddress)
    }

    /**
     * 验证手机号码
     */
    fun isMobile(mobile: String?): Boolean {
        return Pattern.matches(decode(251, 274, 4728), mobile)
    }

    /**
     * 验证电话号码
     */
    fun isTelephone(phone: String?): Boolean {
        return Pattern.matches(decode(274, 303, 3229), phone)
    }

    /**
     * 验证邮政编码
     */
    fun isPostcode(postcode: String?): Boolean {
        return Pattern.matches(decode(303, 313, 8216), postcode)
    }

    /**
     * 用正则验证网址格式
     */
    fun isUrlFormat(url: String?): Boolean {
        // Unlike isUrl, this does no lowercasing, so the 66-character decoded pattern alone
        // decides how letter case is treated.
        return Pattern.matches(decode(313, 379, 643), url)
    }

    /**
     * 验证网址
     */
    fun isUrl(url: String): Boolean {
        // Any exception from lowercasing or matching is caught below and reported as false rather
        // than thrown.
        try {
            if (TextUtils.isEmpty(url)) return false
            // Lowercased with the device's default locale before matching; despite its name, the
            // variable holds the input text, not a pattern.
            val regex = url.lowercase(Locale.getDefault())
            // matches() requires the whole lowercased string to be a URL, whereas find() would
            // accept a URL embedded in other text.
            return android.util.Patterns.WEB_URL.matcher(regex).matches()
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * 验证车牌号
     */
    fun isVehicleNo(vehicleNo: String?): Boolean {
        // Uses find(), so the result is true if any substring matches the 36-character pattern
        // from encoded[422..457], unless that pattern anchors itself.
        val p = Pattern.compile(decode(422, 458, 1034))
        val m = p.matcher(vehicleNo)
        return m.find()
    }

    /**
     * 隐藏证件号码
     */
    fun maskId(id: String): String {
        // Every non-overlapping match in id is replaced by the 16 characters from
        // encoded[480..495]. Input with no match comes back unchanged. Matcher.replaceAll reads $
        // and backslash in the replacement as group references and escapes.
        val pattern = Pattern.compile(decode(460, 480, 9132));
        return pattern.matcher(id).replaceAll(decode(480, 496, 292));
    }

    /**
     * 隐藏手机号码
     */
    fun maskPhone(phone: String): String {
        // Same scheme as maskId: pattern from encoded[501..519], replacement of 8 characters from
        // encoded[520..527].
        val pattern = Pattern.compile(decode(501, 520, 3424));
        return pattern.matcher(phone).replaceAll(decode(520, 528, 7346));
    }

    /**
     * 隐藏卡号
     */
    fun maskCardId(cardId: String): String {
        // Both slices lie near the front of encoded: a 13-character pattern from [6..18] and a
        // 22-character replacement from [19..40].
        val pattern = Pattern.compile(decode(6, 19, 9373));
        return pattern.matcher(cardId).replaceAll(decode(19, 41, 2494));
    }

    // 加密存放的字符串，由 decode 按区间和密钥异或还原
    private val encoded = shortArrayOf(4836, 4838, 4853, 4835, 4814, 4835, 9409, 9465, 9446, 9388, 9384, 9440, 9397, 9409,
            9465, 9446, 9390, 9440, 9396, 2452, 2452, 2452, 2452, 2462, 2452, 2452, 2452, 2452, 2462, 2452, 2452, 2452,
            2452, 2462, 2452, 2452, 2452, 2452, 2462, 2458, 2447, 5220, 5134, 5138, 5126, 5218, 5188, 5131, 5186, 5143,
            5220, 5138, 5137, 5136, 5218, 5142, 5219, 5211, 5188, 5134, 5139, 5133, 5186, 5219, 5134, 5219, 5211, 5188,
            5134, 5139, 5133, 5186, 8355, 8332, 8404, 6940, 6937, 21826, 7023, -31513, 6943, 7017, 7014, 6582, 6599,
            6613, 6577, 6619, 6599, 6611, 6583, 6582, 6542, 6593, 6594, 6582, 6596, 6582, 6542, 6593, 6595, 6613, 7941,
            8052, 8038, 7938, 8040, 8052, 8032, 7940, 7941, 7997, 8050, 9075, 9048, 8964, 9071, 9075, 9048, 8964, 9075,
            8961, 9076, 9038, 8962, 9045, 9074, 8964, 8967, 9075, 8961, 9076, 9038, 8962, 9045, 9074, 8964, 8966, 8976,
            8238, 8260, 8280, 8268, 8232, 8233, 8209, 8206, 8260, 8262, 8281, 8260, 8259, 8200, 8238, 8212, 8280, 8207,
            8244, 8280, 8239, 8261, 8280, 8268, 8232, 8206, 8260, 8200, 3059, 2969, 2949, 2961, 3061, 2944, 3060, 3020,
            3027, 2969, 2948, 2970, 3029, 2945, 2967, 3060, 2950, 2944, 2968, 3028, 2944, 3059, 2969, 2949, 2961, 3061,
            2944, 3060, 3020, 3027, 2969, 2948, 2970, 3029, 2945, 2967, 2945, 2945, 3060, 2950, 2944, 2968, 3028, 2944,
            3059, 2969, 2949, 2961, 3061, 2944, 3060, 3020, 3027, 2969, 2948, 2970, 3029, 2945, 2967, 2945, 2945, 3060,
            2950, 2944, 2968, 3028, 2944, 3059, 2969, 2949, 2961, 3061, 2944, 3060, 3020, 3027, 2969, 2948, 2970, 3029,
            2945, 2967, 2945, 2945, 4688, 4644, 4691, 4644, 4636, 4691, 4689, 4679, 4681, 4643, 4683, 4684, 4685, 4687,
            4672, 4673, 4645, 4644, 4636, 4611, 4673, 4613, 4700, 3253, 3265, 3254, 3265, 3321, 3254, 3252, 3234, 3253,
            3265, 3321, 3302, 3246, 3249, 3241, 3296, 3265, 3248, 3234, 3252, 3234, 3265, 3321, 3302, 3242, 3249, 3237,
            3296, 3257, 8259, 8233, 8245, 8225, 8261, 8260, 8316, 8291, 8237, 8293, 683, 756, 744, 741, 752, 767, 756,
            744, 741, 752, 757, 682, 697, 684, 684, 728, 686, 706, 686, 729, 738, 686, 761, 691, 686, 698, 680, 677,
            707, 672, 684, 678, 700, 702, 765, 732, 767, 674, 697, 687, 685, 696, 734, 680, 728, 686, 706, 686, 729,
            738, 686, 761, 691, 686, 698, 680, 677, 707, 672, 684, 678, 702, 765, 732, 767, 734, 2697, 2702, 2704, 8849,
            8909, 8913, 8912, 8906, 8857, 8920, 8906, 8857, 8915, 8920, 8911, 8920, 8855, 8917, 8920, 8919, 8926, 8855,
            8938, 8909, 8907, 8912, 8919, 8926, 8848, 8855, 8909, 8918, 8949, 8918, 8910, 8924, 8907, 8954, 8920, 8906,
            8924, 8849, 8848, 1108, 1105, 18954, 1063, -25681, 1111, 1137, 1083, 1143, 1105, 1131, 1063, 1136, 1099,
            1063, 1104, 1111, 1137, 1083, 1143, 1105, 1131, 1063, 1136, 1099, 1063, 1104, 1109, 1082, 1063, 1075, 1111,
            1137, 1087, 1143, 1070, 7067, 7062, 9092, 9200, 9160, 9175, 9112, 9169, 9093, 9200, 9160, 9175, 9117, 9116,
            9169, 9092, 9200, 9160, 9175, 9112, 9169, 9093, 256, 277, 270, 270, 260, 270, 270, 270, 270, 260, 270, 270,
            270, 270, 256, 278, 8801, 8825, 8830, 8831, 8820, 3400, 3388, 3332, 3355, 3411, 3357, 3401, 3388, 3332,
            3355, 3412, 3357, 3400, 3388, 3332, 3355, 3412, 3357, 3401, 7318, 7299, 7320, 7320, 7320, 7320, 7318, 7296)

    /**
     * Builds a string of end - start characters. Each short from encoded[start] up to encoded[end
     * - 1] is widened to Int, with negative values sign-extended, then XORed with key and cut back
     * to a 16-bit Char. For example, decode(72, 75, 8447) yields 3 characters. end must not exceed
     * encoded's size, or indexing fails, and start must not exceed end, or the CharArray size is
     * negative.
     */
    private fun decode(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
            chars[i] = (encoded[start + i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
