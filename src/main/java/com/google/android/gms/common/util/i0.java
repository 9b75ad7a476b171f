package com.google.android.gms.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces pattern matches in a string with the characters of their hexadecimal code points.
 */
@d0
public final class i0 {

    private static short[] $ = {2044, 2044, 2005, 2043, 1936, 1933, 1945, 1985, 1933, 1990, 2017, 1933, 2022, 2045, 2011, 1940, 2013};

    private static final Pattern a = Pattern.compile($(0, 17, 1952));

    public static String a(String value) {
        // Null and empty input are returned unchanged without running the matcher.
        if (!TextUtils.isEmpty(value)) {
            Matcher matcher = a.matcher(value);
            StringBuffer buffer = null;

            while (matcher.find()) {
                // The buffer is created only on the first match, so a string with no matches is
                // returned as the same instance.
                if (buffer == null) {
                    buffer = new StringBuffer();
                }

                // Parse the match after its first two characters as a hexadecimal code point.
                int unicodePoint =
                        Integer.parseInt(matcher.group().substring(2), 16);
                // The match is replaced by the characters for its code point; a group that does
                // not parse as hex throws NumberFormatException.
                matcher.appendReplacement(buffer, new String(Character.toChars(unicodePoint)));
            }
            if (buffer != null) {
                matcher.appendTail(buffer);
                return buffer.toString();
            }
        }
        return value;
    }

    // Decodes a string stored as XOR-masked characters.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
