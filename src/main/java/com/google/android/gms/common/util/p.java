/*
 * Turns a URI's raw query into a map from decoded names to decoded values. Method a splits the
 * query into pieces with a Scanner delimiter and splits each piece into a name and an optional
 * value. It then passes both parts through b, which URL-decodes them with the caller's encoding or
 * a fallback charset name from the table.
 */
package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

@com.google.android.gms.common.annotation.a_2
public class p {
    private static short[] $ = {3156, 3106, 3128, 3135, 3153, 3130, 3111, 3135, 3159, 3190, 3128, 3153, 3130, 3111,
            3134, 3159, 3158, 3182, 3190, 3153, 3130, 3111, 3131, 3159, 3125, 3158, 3182, 3125, 3158, 3182, 3107, 3106,
            3158, 3108, 3106, 3128, 3135, 3153, 3130, 3111, 3135, 3159, 3190, 3128, 3153, 3130, 3111, 3134, 3159, 3158,
            3182, 3190, 3153, 3130, 3111, 3131, 3159, 3125, 3158, 3182, 3125, 3158, 3182, 3107, 3107, 3185, 3129, 3191,
            3118, 8021, 7971, 7988, 7985, 8016, 7995, 7974, 7986, 8042, 7974, 8045, 8010, 7974, 8013, 8022, 8048, 7994,
            7975, 7999, 8054, 7985, 7970, 8048, 7996, 8054, 8016, 7995, 7974, 7986, 8042, 7974, 8045, 8010, 7974, 8013,
            8022, 8048, 7994, 7975, 7999, 8054, 7983, 3680, 3606, 3606, 3585, 3588, 3685, 3598, 3603, 3591, 3711, 3603,
            3704, 3679, 3603, 3672, 3683, 3653, 3599, 3602, 3594, 3651, 3606, 3585, 3588, 3588, 3685, 3598, 3603, 3591,
            3711, 3603, 3704, 3679, 3603, 3672, 3683, 3653, 3599, 3602, 3594, 3651, 3607, 3604, 3607, 3585, 3607, 3588,
            3588, 3606, 3606, 3585, 3588, 3685, 3598, 3603, 3591, 3711, 3603, 3704, 3679, 3603, 3672, 3683, 3653, 3599,
            3602, 3594, 3651, 3606, 3585, 3588, 3588, 3685, 3598, 3603, 3591, 3711, 3603, 3704, 3679, 3603, 3672, 3683,
            3653, 3599, 3602, 3594, 3651, 3607, 3604, 3607, 3585, 3607, 3610, 8514, 7816, 1988, 1991, 1986, 1926, 2006,
            1991, 2004, 1991, 1995, 1987, 2002, 1987, 2004, 6104, 6082, 6110, 6076, 6057, 6057, 6052, 6056, 6076, 6048};

    private static final Pattern a = Pattern.compile($(0, 69, 3082));
    private static final Pattern b = Pattern.compile($(69, 111, 7947));
    private static final Pattern c = Pattern.compile($(111, 205, 3646));

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static Map<String, String> a(@RecentlyNonNull URI uri, @RecentlyNonNull String encoding) {
        // A missing or empty query returns the immutable empty map, so callers must not add to the
        // result in that case. Otherwise a fresh HashMap is returned.
        Map<String, String> queryParameters = Collections.emptyMap();
        String query = uri.getRawQuery();
        if (query != null && query.length() > 0) {
            queryParameters = new HashMap<>();
            Scanner scanner = new Scanner(query);
            scanner.useDelimiter($(205, 206, 8548));
            while (scanner.hasNext()) {
                // String.split drops trailing empty strings, so a piece that ends in the separator
                // yields one element and maps to null, just like a bare name.
                String[] nameValue = scanner.next().split($(206, 207, 7861));
                // A piece with the separator more than once gives over two parts and fails the
                // whole parse. No partial map is returned.
                if (nameValue.length == 0 || nameValue.length > 2) {
                    throw new IllegalArgumentException($(207, 220, 1958));
                }
                String name = b(nameValue[0], encoding);
                String value = null;
                if (nameValue.length == 2) {
                    value = b(nameValue[1], encoding);
                }
                // A repeated name keeps only its last value. Values may be null, which HashMap
                // allows.
                queryParameters.put(name, value);
            }
        }
        return queryParameters;
    }

    private static String b(String component, String encoding) {
        String enc = encoding;
        // A null encoding falls back to a charset name stored in the table.
        if (enc == null) {
            enc = $(220, 230, 6033);
        }
        try {
            // URLDecoder.decode also turns '+' into a space. It throws IllegalArgumentException on
            // a malformed percent escape.
            return URLDecoder.decode(component, enc);
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked exception in an unchecked one, so a does not need to declare it.
            throw new IllegalArgumentException(e);
        }
    }

    private p() {
    }

    /**
     * Builds a string from table entries startIndex (inclusive) to endIndex (exclusive), XOR-ing
     * each with key.
     */
    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }
}
