/*
 * Appends a HashMap to a StringBuilder as text. The output is an opening string, then each entry
 * as its key wrapped on both sides in one short string, a key separator, and the value wrapped the
 * same way, then a closing string. Entries follow HashMap iteration order, which is unspecified.
 */
package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;

@com.google.android.gms.common.annotation.a_2
public class s {
    @com.google.android.gms.common.annotation.a_2
    public static void a(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull HashMap<String, String> hashMap) {
        sb.append($(0, 1, 4478));
        // Keeps the entry separator from being written before the first entry.
        boolean first = true;
        for (String key : hashMap.keySet()) {
            if (!first) {
                sb.append($(1, 2, 4869));
            }
            String value = hashMap.get(key);
            sb.append($(2, 3, 2145)).append(key).append($(3, 5, 4629));
            // A null value is written as a fixed token from the table, without the wrapping
            // string.
            if (value == null) {
                sb.append($(5, 9, 1404));
            } else {
                sb.append($(2, 3, 2145)).append(value).append($(2, 3, 2145));
            }
            first = false;
        }
        sb.append($(9, 10, 3697));
    }

    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }

    private static short[] $ = {4357, 4905, 2115, 4663, 4655, 1298, 1289, 1296, 1296, 3596};
}
