/*
 * Abstract base whose static h and i are the entry points. Each passes its four arguments, one by
 * one, to u_2.l with a message decoded from the table, then builds a vh from the context and id
 * and calls p with the request's i() result and the d_2 callback. The two differ only in request
 * type. The remaining abstract methods are the contract an implementation supplies: getters for a
 * Bundle, a string and several listener or option objects, matching setters, and o, which takes an
 * Activity and a w listener.
 */
package com.google.android.gms.ads.l0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.m_2;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.w;
import com.google.android.gms.ads.z;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.vh;

public abstract class c_2 {
    /**
     * Encoded message text, read only in slices through $. The slices used by h and then i sit
     * back to back from 0 to 209, so moving one boundary shifts every later slice.
     */
    private static short[] $ = {6583, 6555, 6554, 6528, 6545, 6540, 6528, 6612, 6551, 6549, 6554, 6554, 6555, 6528, 6612, 6550, 6545, 6612, 6554, 6529, 6552, 6552, 6618, 4047, 4074, 4059, 4064, 4071, 4090, 4039, 4074, 4014, 4077, 4079, 4064, 4064, 4065, 4090, 4014, 4076, 4075, 4014, 4064, 4091, 4066, 4066, 4000, 1755, 1790, 1736, 1791, 1771, 1775, 1791, 1769, 1774, 1722, 1785, 1787, 1780, 1780, 1781, 1774, 1722, 1784, 1791, 1722, 1780, 1775, 1782, 1782, 1716, 9881, 9914, 9908, 9905, 9878, 9908, 9913, 9913, 9911, 9908, 9910, 9918, 9973, 9910, 9908, 9915, 9915, 9914, 9889, 9973, 9911, 9904, 9973, 9915, 9888, 9913, 9913, 9979, 5057, 5101, 5100, 5110, 5095, 5114, 5110, 5026, 5089, 5091, 5100, 5100, 5101, 5110, 5026, 5088, 5095, 5026, 5100, 5111, 5102, 5102, 5036, 9030, 9059, 9042, 9065, 9070, 9075, 9038, 9059, 8999, 9060, 9062, 9065, 9065, 9064, 9075, 8999, 9061, 9058, 8999, 9065, 9074, 9067, 9067, 9001, 5982, 6011, 5970, 6014, 6001, 6014, 6008, 6010, 5997, 5982, 6011, 5965, 6010, 5998, 5994, 6010, 5996, 5995, 5951, 6012, 6014, 6001, 6001, 6000, 5995, 5951, 6013, 6010, 5951, 6001, 5994, 6003, 6003, 5937, 7462, 7429, 7435, 7438, 7465, 7435, 7430, 7430, 7432, 7435, 7433, 7425, 7498, 7433, 7435, 7428, 7428, 7429, 7454, 7498, 7432, 7439, 7498, 7428, 7455, 7430, 7430, 7492};

    public static void h(@RecentlyNonNull Context context, @RecentlyNonNull String id, @RecentlyNonNull com.google.android.gms.ads.g_2 request, @RecentlyNonNull d_2 callback) {
        u_2.l(context, $(0, 23, 6644));
        u_2.l(id, $(23, 47, 3982));
        u_2.l(request, $(47, 72, 1690));
        u_2.l(callback, $(72, 100, 9941));
        // Only request.i(), not the request itself, reaches vh.p.
        new vh(context, id).p(request.i(), callback);
    }

    public static void i(@RecentlyNonNull Context context, @RecentlyNonNull String id, @RecentlyNonNull com.google.android.gms.ads.c0.a_2 request, @RecentlyNonNull d_2 callback) {
        u_2.l(context, $(100, 123, 4994));
        u_2.l(id, $(123, 147, 8967));
        u_2.l(request, $(147, 181, 5919));
        u_2.l(callback, $(181, 209, 7530));
        new vh(context, id).p(request.i(), callback);
    }

    // XOR-decodes the slice [start, end) of the table with the given key
    private static String $(int start, int end, int key) {
        // Example: $(0, 23, 6644) XORs entries 0 through 22 with 6644 and returns a 23-character
        // string.
        char[] chars = new char[(end - start)];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }

    @RecentlyNonNull
    public abstract Bundle a();

    @NonNull
    public abstract String b();

    /**
     * May return null; its type is the one j accepts.
     */
    @RecentlyNullable
    public abstract m_2 c();

    /**
     * May return null; its type is the one l accepts.
     */
    @RecentlyNullable
    public abstract a_2 d();

    @RecentlyNullable
    public abstract v e();

    @NonNull
    public abstract z f();

    @NonNull
    public abstract b_2 g();

    public abstract void j(@Nullable m_2 callback);

    public abstract void k(boolean enabled);

    public abstract void l(@Nullable a_2 listener);

    public abstract void m(@Nullable v listener);

    public abstract void n(@Nullable e_2 options);

    public abstract void o(@RecentlyNonNull Activity activity, @RecentlyNonNull w listener);
}
