/*
 * Defines one API descriptor, c, made from a 14-character name unmasked from the table with key
 * 1967, the builder h_2 and the key a. It also exposes d as a new o. Because c reads $, b and a
 * while the class initializes, those fields must stay declared above it.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.internal.auth.o;

@com.google.android.gms.common.annotation.a_2
public final class b_2 {
    private static short[] $ = new short[] {2030, 2010, 2011, 1991, 1921, 2047, 2045, 2016, 2039, 2038, 2032, 2030, 2047, 2022};
    private static final com.google.android.gms.common.api.a_2.g_2<com.google.android.gms.internal.auth.h_2> a = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.internal.auth.h_2, c_2> b = new h_2();
    @com.google.android.gms.common.annotation.a_2
    public static final com.google.android.gms.common.api.a_2<c_2> c = new com.google.android.gms.common.api.a_2<>($(0, 14, 1967), b_2.b, b_2.a);
    @com.google.android.gms.common.annotation.a_2
    public static final com.google.android.gms.auth.api.proxy.b_2 d = new o();

    // Decodes an XOR-masked slice of the table above.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int k = 0; k < end - start; k++) {
            chars[k] = (char) ($[start + k] ^ key);
        }
        return new String(chars);
    }
}
