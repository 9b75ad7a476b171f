/*
 * Abstract base for objects built from either an Activity or a Context. Both constructors pass the
 * same static descriptor m to the superclass, so every instance shares one descriptor. m joins a
 * 16-character name unmasked from the table, the builder e_2 and the key k. Subclasses must supply
 * b from c_2.
 */
package com.google.android.gms.auth.i.e;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.j_2;

import d.d.b.c.f.b.i_2;
import app.tasks.m_2;

public abstract class d_2 extends j_2<com.google.android.gms.common.api.a_2.d_2.d_3> implements c_2 {
    private static short[] $ = new short[] {11343, 11377, 11375, 11342, 11385, 11368, 11374, 11381, 11385, 11370, 11385, 11374, 11314, 11357, 11340, 11349};
    private static final com.google.android.gms.common.api.a_2.g_2<i_2> k = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3<i_2, com.google.android.gms.common.api.a_2.d_2.d_3> l = new e_2();
    /**
     * Declared after $, k and l because it reads all three during class initialization; moving it
     * above them would pass nulls to the constructor or fail while decoding.
     */
    private static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> m = new com.google.android.gms.common.api.a_2<>($(0, 16, 11292), d_2.l, d_2.k);

    // Decodes an XOR-masked slice of the table above.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int n = 0; n < end - start; n++) {
            chars[n] = (char) ($[start + n] ^ key);
        }
        return new String(chars);
    }

    public d_2(@NonNull Activity activity) {
        super(activity, m, null, new com.google.android.gms.common.api.internal.b_2());
    }

    public d_2(@NonNull Context context) {
        super(context, m, null, new com.google.android.gms.common.api.internal.b_2());
    }

    @Override
    public abstract m_2<Void> b();
}
