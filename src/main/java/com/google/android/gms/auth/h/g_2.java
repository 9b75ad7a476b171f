/*
 * Stub base for f_2. Its static zzc turns an IBinder into an f_2: null stays null, an f_2 found in
 * this process through queryLocalInterface is returned directly, and any other binder is wrapped
 * in the h_2 proxy.
 */
package com.google.android.gms.auth.h;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.auth.w;

public abstract class g_2 extends w implements f_2 {

    protected g_2() {
        super(null);
    }

    public static f_2 zzc(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The lookup string is decoded from the table with key -10138. A local object is returned
        // only if it was attached under that exact string.
        final IInterface queryLocalInterface = binder.queryLocalInterface($(0, 55, -10138));
        if (queryLocalInterface instanceof f_2) {
            return (f_2) queryLocalInterface;
        }
        // Reached when the binder has no local f_2 under that string, so calls go through
        // marshalling instead.
        return new h_2(binder);
    }

    private static short[] $ = {-10235, -10231, -10229, -10168, -10239, -10231, -10231, -10239, -10230, -10237, -10168, -10233, -10232, -10238, -10220, -10231, -10225, -10238, -10168, -10239, -10229, -10219, -10168, -10233, -10221, -10222, -10226, -10168, -10233, -10235, -10235, -10231, -10221, -10232, -10222, -10168, -10193, -10191, -10231, -10220, -10227, -10201, -10235, -10235, -10231, -10221, -10232, -10222, -10187, -10237, -10220, -10224, -10225, -10235, -10237};

    // Decodes a slice of the XOR-encoded table with the given key.
    private static String $(final int start, final int end, final int key) {
        final char chars[] = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
