/*
 * Utility class that cannot be instantiated. Its one method, removeAll, ignores all its arguments
 * and always throws IllegalStateException, with a 60-character message taken from the table, so it
 * never changes any preferences.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RecentlyNonNull;

public class PrefsUtils {
    private static short[] encoded = {7341, 7349, 7336, 7350, 7358, 7415, 7336, 7359, 7355, 7358, 7355, 7352, 7350, 7359,
            7418, 7337, 7346, 7355, 7336, 7359, 7358, 7418, 7338, 7336, 7359, 7356, 7359, 7336, 7359, 7348, 7353, 7359,
            7337, 7418, 7337, 7346, 7349, 7343, 7350, 7358, 7418, 7349, 7348, 7350, 7331, 7418, 7352, 7359, 7418, 7343,
            7337, 7359, 7358, 7418, 7352, 7331, 7418, 7355, 7338, 7345};

    private PrefsUtils() {
    }

    @Deprecated
    public static void removeAll(@RecentlyNonNull Context context, @RecentlyNonNull SharedPreferences.Editor editor, @RecentlyNonNull String str) {
        // Throws before reading context, editor or str, so null arguments do not change the
        // outcome.
        throw new IllegalStateException(decode(0, 60, 7386));
    }

    // Decodes the characters start..end of the table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // decode(0, 60, 7386) reads all 60 table entries with one key.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
