/*
 * Holds three replaceable error texts whose defaults are rebuilt at class load from one table of
 * XOR-masked numbers, each text using its own slice and key. The fields are public and mutable,
 * and JvmField lets Java read them as static fields.
 */
package app.net.common

/**
 * 错误消息文本定义
 *
 * 提供默认实现，可被外部替换
 */
object ErrorMessages {
    /**
     * Must stay declared above the message fields, because properties initialize top to bottom and
     * decode reads this array during that initialization.
     */
    private val ENCODED = shortArrayOf(
        6874, 6902, 6903, 6903, 6908, 6906, 6893, 6896, 6902, 6903, 6841, 6890, 6908, 6891,
        6895, 6908, 6891, 6841, 6908, 6881, 6906, 6908, 6889, 6893, 6896, 6902, 6903, 6023, 6059, 6058, 6058, 6049,
        6055, 6064, 6061, 6059, 6058, 6116, 6071, 6049, 6070, 6066, 6049, 6070, 6116, 6064, 6061, 6057, 6049, 6059,
        6065, 6064, 5377, 5402, 5407, 5402, 5403, 5379, 5402, 5460, 5393, 5382, 5382, 5403, 5382
    )

    /**
     * 服务器返回空数据时的错误消息
     * 可以被外部替换
     */
    @JvmField
    var ERROR_SERVER_EMPTY_MSG: String = decode(0, 27, 6809)

    /**
     * 服务器返回超时时的错误消息
     * 可以被外部替换
     */
    @JvmField
    var ERROR_SERVER_TIME_OUT: String = decode(27, 52, 6084)

    /**
     * 未知错误消息
     * 可以被外部替换
     */
    @JvmField
    var ERROR_UNKNOWN: String = decode(52, 65, 5492)

    // 将 ENCODED 中 [start, end) 的每一项与 key 异或后还原为字符串
    private fun decode(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (index in 0 until end - start) {
            // Each entry is XORed with key and the low 16 bits become one char, so decode(27, 52,
            // 6084) reads entries 27 to 51 and yields a 25-char string.
            chars[index] = (ENCODED[start + index].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
