/*
 * Provides two static factories that return a new j_2, typed as the abstract d_2, built from
 * either an Activity or a plain Context. It also holds three public strings that are unmasked from
 * a short table when the class loads. The private constructor keeps the class a static-only
 * holder.
 */
package com.google.android.gms.auth.i.e;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import d.d.b.c.f.b.j_2;

public final class b_2 {
    /**
     * Must stay declared before a, b and c, because static fields initialize in text order and the
     * decoder would otherwise read a null table and throw NullPointerException.
     */
    private static short[] $ = new short[] {3493, 3497, 3499, 3560, 3489, 3497, 3497, 3489, 3498, 3491, 3560, 3495, 3496, 3490, 3508, 3497, 3503, 3490, 3560, 3489, 3499, 3509, 3560, 3495, 3507, 3506, 3502, 3560, 3495, 3510, 3503, 3560, 3510, 3502, 3497, 3496, 3491, 3560, 3477, 3467, 3477, 3481, 3476, 3459, 3474, 3476, 3471, 3459, 3472, 3459, 3458, 3902, 3890, 3888, 3955, 3898, 3890, 3890, 3898, 3889, 3896, 3955, 3900, 3891, 3897, 3887, 3890, 3892, 3897, 3955, 3898, 3888, 3886, 3955, 3900, 3880, 3881, 3893, 3955, 3900, 3885, 3892, 3955, 3885, 3893, 3890, 3891, 3896, 3955, 3864, 3845, 3849, 3855, 3868, 3842, 3854, 3856, 3854, 3842, 3856, 3864, 3854, 3854, 3868, 3866, 3864, 2584, 2580, 2582, 2645, 2588, 2580, 2580, 2588, 2583, 2590, 2645, 2586, 2581, 2591, 2569, 2580, 2578, 2591, 2645, 2588, 2582, 2568, 2645, 2586, 2574, 2575, 2579, 2645, 2586, 2571, 2578, 2645, 2571, 2579, 2580, 2581, 2590, 2645, 2622, 2595, 2607, 2601, 2618, 2596, 2600, 2607, 2618, 2607, 2606, 2600};

    /**
     * Unmasks entries 0 to 50 with key 3526, giving a 51-character string; b and c below take 55
     * and 50 entries the same way.
     */
    public static String a = $(0, 51, 3526);

    public static String b = $(51, 106, 3933);

    public static String c = $(106, 156, 2683);

    // Decodes an XOR-masked slice of the table above.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int k = 0; k < end - start; k++) {
            chars[k] = (char) ($[start + k] ^ key);
        }
        return new String(chars);
    }

    private b_2() {
    }

    public static d_2 a(@NonNull Activity activity) {
        return new j_2(activity);
    }

    public static d_2 b(@NonNull Context context) {
        return new j_2(context);
    }
}
