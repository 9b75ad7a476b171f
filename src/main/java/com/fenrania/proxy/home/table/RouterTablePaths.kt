/*
 * Holds the home module's screen and service route strings as public static constants. Each
 * constant is built once, when the file loads, by XOR-unmasking its own slice of ENCODED with its
 * own key. The slices run back to back from 0 to 296, each start equal to the previous end.
 * Top-level properties initialise in source order, so ENCODED must stay above the first constant
 * or decode would read it before it is set. @JvmField with the JvmName annotation lets Java read
 * them as static fields of RouterTablePaths.
 */
@file:JvmName("RouterTablePaths")

package com.fenrania.proxy.home.table

// Route paths are stored XOR-masked; decode() unmasks one slice of this array with its key.
private val ENCODED = shortArrayOf(2104, 2175, 2168, 2170, 2162, 2104, 2166, 2164, 2147, 2104, 2134, 2164, 2147, 2143,
        2168, 2170, 2162, 3293, 3226, 3229, 3231, 3223, 3293, 3219, 3217, 3206, 3293, 3251, 3217, 3206, 3249, 3230,
        3229, 3228, 3223, 3251, 3202, 3202, 8349, 8410, 8413, 8415, 8407, 8349, 8403, 8401, 8390, 8349, 8447, 8391,
        8390, 8414, 8443, 8412, 8385, 8390, 8403, 8414, 8414, 9527, 9584, 9591, 9589, 9597, 9527, 9593, 9595, 9580,
        9527, 9557, 9581, 9580, 9588, 9549, 9590, 9585, 9590, 9579, 9580, 9593, 9588, 9588, 6221, 6154, 6157, 6159,
        6151, 6221, 6147, 6145, 6166, 6221, 6193, 6151, 6166, 6166, 6155, 6156, 6149, 6179, 6144, 6157, 6167, 6166,
        7760, 7703, 7696, 7698, 7706, 7760, 7710, 7708, 7691, 7760, 7721, 7702, 7695, 3951, 3880, 3887, 3885, 3877,
        3951, 3873, 3875, 3892, 3951, 3843, 3873, 3884, 3884, 3842, 3873, 3875, 3883, 6144, 6215, 6208, 6210, 6218,
        6144, 6222, 6220, 6235, 6144, 6268, 6218, 6235, 6235, 6214, 6209, 6216, 6223, 6152, 6159, 6157, 6149, 6223,
        6145, 6147, 6164, 6223, 6195, 6149, 6164, 6164, 6153, 6158, 6151, 6195, 6145, 6150, 6149, 1995, 1932, 1931,
        1929, 1921, 1995, 1925, 1927, 1936, 1995, 1975, 1921, 1936, 1936, 1933, 1930, 1923, 1960, 1925, 1937, 1930,
        1923, 1925, 1923, 1921, 3221, 3282, 3285, 3287, 3295, 3221, 3291, 3289, 3278, 3221, 3319, 3285, 3294, 3283,
        3292, 3267, 3306, 3282, 3285, 3284, 3295, 3845, 3906, 3909, 3911, 3919, 3845, 3915, 3913, 3934, 3845, 3965,
        3919, 3912, 3932, 3907, 3919, 3933, 664, 735, 728, 730, 722, 664, 726, 724, 707, 664, 736, 722, 725, 705,
        734, 722, 704, 763, 728, 726, 723, 734, 729, 720, 7565, 7626, 7629, 7631, 7623, 7565, 7619, 7617, 7638,
        7565, 7665, 7638, 7619, 7632, 7638, 7662, 7619, 7639, 7628, 7617, 7626, 7623, 7632, 4018, 4085, 4082, 4080,
        4088, 4018, 4078, 4088, 4079, 4075, 4084, 4094, 4088)

// ── 首页 Activity ────────────────────────────────────────────────────────
@JvmField
val TABLE_PATH_HOME: String = decode(0, 17, 2071)
/**
 * Each start must equal the previous constant's end; an overlapping or skipped slice yields wrong
 * characters without any error.
 */
@JvmField
val TABLE_PATH_ACT_CLONE_APP: String = decode(17, 38, 3314)
@JvmField
val TABLE_PATH_ACT_MUTL_INSTALL: String = decode(38, 59, 8370)
@JvmField
val TABLE_PATH_ACT_MUTL_UNINSTALL: String = decode(59, 82, 9496)
@JvmField
val TABLE_PATH_ACT_SETTING_ABOUT: String = decode(82, 104, 6242)
@JvmField
val TABLE_PATH_ACT_SETTING_VIP: String = decode(104, 117, 7807)
@JvmField
val TABLE_PATH_ACT_CALL_BACK: String = decode(117, 135, 3904)
@JvmField
val TABLE_PATH_ACT_SETTING: String = decode(135, 152, 6191)
@JvmField
val TABLE_PATH_ACT_SETTING_SAFE: String = decode(152, 173, 6240)
@JvmField
val TABLE_PATH_ACT_SETTING_LAUNGAGE: String = decode(173, 198, 2020)
@JvmField
val TABLE_PATH_ACT_MODIFY_PHONE: String = decode(198, 219, 3258)
@JvmField
val TABLE_PATH_ACT_WEB_VIEW: String = decode(219, 236, 3882)
@JvmField
val TABLE_PATH_ACT_WEB_VIEWLOADING: String = decode(236, 260, 695)
@JvmField
val TABLE_PATH_ACT_START_LAUNCHER: String = decode(260, 283, 7586)

// ── 首页 Service ─────────────────────────────────────────────────────────
@JvmField
val TABLE_SERVICE_HOME: String = decode(283, 296, 3997)

/**
 * Builds a string of end - start characters, so decode(0, 17, 2071) yields 17 characters. start
 * must not exceed end, or the array size is negative and the constructor throws. end must not pass
 * ENCODED's size.
 */
private fun decode(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (index in 0 until end - start) {
        // XOR with the same key is its own inverse, so this restores each stored value; toChar
        // keeps the low 16 bits.
        chars[index] = (ENCODED[start + index].toInt() xor key).toChar()
    }
    return String(chars)
}
