/*
 * Orders PhoneCategory.ResponseCode entries by the first letter of their names' pinyin initials.
 * Each compare call casts both arguments and builds two one-character strings from encodedChars
 * through decode. It then maps each name to a one-character key and compares the keys as strings.
 * Null or empty names, and names whose initial equals the skipped character, all share the default
 * key, so they compare as equal to each other.
 */
package com.fenrania.module.home.cache

import com.fenrania.module.home.entiy.PhoneCategory

class EntryNameComparator : Comparator<Any?> {

    override fun compare(obj1: Any?, obj2: Any?): Int {
        // A non-null argument of any other type throws ClassCastException here; null arguments
        // pass and fall back to the default key.
        val entry1 = obj1 as PhoneCategory.ResponseCode?
        val entry2 = obj2 as PhoneCategory.ResponseCode?
        val entryName1 = entry1?.name
        val entryName2 = entry2?.name
        // Both strings are rebuilt by decode on every comparison; each is the single character at
        // one index of encodedChars XORed with the given key.
        val skippedInitial = decode(0, 1, 13145)
        val defaultInitial = decode(104, 105, 14332)
        var firstChar1: String = defaultInitial
        if (null != entryName1 && entryName1.length > 0) {
            // Only the first character of the converted name is kept, so two entries sharing an
            // initial compare as equal (0).
            firstChar1 = PinyinInitials.toInitial(entryName1)!!.substring(0, 1)
            if (skippedInitial == firstChar1) {
                firstChar1 = defaultInitial
            }
        }
        var firstChar2: String = defaultInitial
        if (null != entryName2 && entryName2.length > 0) {
            firstChar2 = PinyinInitials.toInitial(entryName2)!!.substring(0, 1)
            if (skippedInitial == firstChar2) {
                firstChar2 = defaultInitial
            }
        }
        // String.compareTo compares char codes, so a key of "a" against "b" gives a negative
        // result and places the first entry earlier.
        return firstChar1.compareTo(firstChar2)
    }

    companion object {

        private val encodedChars = shortArrayOf(
            13178.toShort(), 9341.toShort(), 9249.toShort(), 9277.toShort(), 9276.toShort(), 9254.toShort(), 9333.toShort(), 9268.toShort(),
            9254.toShort(), 9333.toShort(), 9279.toShort(), 9268.toShort(), 9251.toShort(), 9268.toShort(), 9339.toShort(), 9273.toShort(),
            9268.toShort(), 9275.toShort(), 9266.toShort(), 9339.toShort(), 9222.toShort(), 9249.toShort(), 9255.toShort(), 9276.toShort(),
            9275.toShort(), 1139.toShort(), 9276.toShort(), 9275.toShort(), 9266.toShort(), 9341.toShort(), 9254.toShort(), 9249.toShort(),
            9268.toShort(), 9255.toShort(), 9249.toShort(), 9244.toShort(), 9275.toShort(), 9265.toShort(), 9264.toShort(), 9261.toShort(),
            9337.toShort(), 9333.toShort(), 9264.toShort(), 9275.toShort(), 9265.toShort(), 9244.toShort(), 9275.toShort(), 9265.toShort(),
            9264.toShort(), 9261.toShort(), 9340.toShort(), 16332.toShort(), 16343.toShort(), 16334.toShort(), 16334.toShort(), 16258.toShort(),
            16321.toShort(), 16323.toShort(), 16332.toShort(), 16332.toShort(), 16333.toShort(), 16342.toShort(), 16258.toShort(), 16320.toShort(),
            16327.toShort(), 16258.toShort(), 16321.toShort(), 16323.toShort(), 16337.toShort(), 16342.toShort(), 16258.toShort(), 16342.toShort(),
            16333.toShort(), 16258.toShort(), 16332.toShort(), 16333.toShort(), 16332.toShort(), 16271.toShort(), 16332.toShort(), 16343.toShort(),
            16334.toShort(), 16334.toShort(), 16258.toShort(), 16342.toShort(), 16347.toShort(), 16338.toShort(), 16327.toShort(), 16258.toShort(),
            16328.toShort(), 16323.toShort(), 16340.toShort(), 16323.toShort(), 16268.toShort(), 16334.toShort(), 16323.toShort(), 16332.toShort(),
            16325.toShort(), 16268.toShort(), 16369.toShort(), 16342.toShort(), 16336.toShort(), 16331.toShort(), 16332.toShort(), 16325.toShort(),
            14237.toShort()
        )

        /**
         * XORs each short in encodedChars over the half-open range [start, end) with key and turns
         * the result into a char. For example, decode(2, 5, k) yields a three-character string
         * from indices 2, 3 and 4. end must not be below start or past the array size.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val result = CharArray(end - start)
            for (i in 0 until end - start) {
                result[i] = (encodedChars[start + i].toInt() xor key).toChar()
            }
            return String(result)
        }
    }
}
