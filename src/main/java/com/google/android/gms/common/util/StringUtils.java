/*
 * String helpers, not instantiable, for treating empty or whitespace-only strings as absent; a
 * pattern is also compiled once, when the class is loaded.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.VisibleForTesting;

import java.util.regex.Pattern;

@VisibleForTesting
public class StringUtils {
    private static short[] encoded = {12091, 12099, 12091, 12060, 12111, 12105, 12109, 12120, 12110, 12091, 12058};
    /**
     * Built at class initialization from all 11 table entries; a bad pattern would fail class
     * loading with an initializer error.
     */
    private static final Pattern pattern = Pattern.compile(decode(0, 11, 12135));

    private StringUtils() {
    }

    @RecentlyNullable
    public static String nullIfEmpty(@Nullable String str) {
        // Both null and "" give null; a whitespace string like " " is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }

    public static boolean isEmptyOrBlank(@Nullable String str) {
        // trim removes characters up to U+0020, so "  \t" counts as blank, but a non-breaking
        // space U+00A0 does not.
        return str == null || str.trim().isEmpty();
    }

    // Decodes the characters start..end of the table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // Gives end - start chars, here all 11 entries for the pattern.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
