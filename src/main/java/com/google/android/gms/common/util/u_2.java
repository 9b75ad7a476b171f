/*
 * Parses a hex string of up to 16 digits into a long. Full 16-digit values with the top bit set
 * come out negative instead of failing, as they would in Long.parseLong.
 */
package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;

@d0
@com.google.android.gms.common.annotation.a_2
public class u_2 {
    @com.google.android.gms.common.annotation.a_2
    public static long a(@RecentlyNonNull String longString) {
        // Over 16 characters cannot fit in 64 bits, so it throws with a message built around the
        // input.
        if (longString.length() > 16) {
            throw new NumberFormatException(new StringBuilder(longString.length() + 37).append($(0, 15, 3473)).append(longString).append($(15, 37, 8186)).toString());
        } else if (longString.length() == 16) {
            // Each 8-digit half parses to at most 0xFFFFFFFF, which fits in a long.
            // "ffffffffffffffff" gives lhPart and llPart of 0xFFFFFFFF, and the shift and OR
            // produce -1.
            long llPart = Long.parseLong(longString.substring(8), 16);
            long lhPart = Long.parseLong(longString.substring(0, 8), 16);
            return (lhPart << 32) | llPart;
        } else {
            // Shorter strings go straight to Long.parseLong, which accepts a leading sign and
            // throws on an empty string.
            return Long.parseLong(longString, 16);
        }
    }

    private u_2() {
    }

    private static short[] $ = {3544, 3583, 3559, 3568, 3581, 3576, 3573, 3505, 3576, 3583, 3553, 3556, 3557, 3499,
            3505, 8154, 8095, 8066, 8089, 8095, 8095, 8094, 8073, 8154, 8139, 8140, 8154, 8089, 8082, 8091, 8072, 8091,
            8089, 8078, 8095, 8072, 8073};

    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }
}
