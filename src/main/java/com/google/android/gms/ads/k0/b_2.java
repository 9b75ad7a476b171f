/*
 * Wraps an r4 supplied at construction: d, b and c delegate to r4's b, a and c, and e hands back
 * the wrapped r4 itself. The static a is the entry point; it constructs an ig and passes the c_2
 * callback to its b method.
 */
package com.google.android.gms.ads.k0;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.r4;

@com.google.android.gms.common.annotation.a_2
public class b_2 {
    private final r4 a;

    @com.google.android.gms.common.annotation.a_2
    public static void a(@RecentlyNonNull Context context, @RecentlyNonNull com.google.android.gms.ads.b_2 adOptions, @Nullable com.google.android.gms.ads.g_2 adConfig, @RecentlyNonNull c_2 callback) {
        // A null adConfig is allowed; ig then receives null instead of adConfig.i().
        new ig(context, adOptions, adConfig == null ? null : adConfig.i()).b(callback);
    }

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public String d() {
        return this.a.b();
    }

    public b_2(r4 source) {
        this.a = source;
    }

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public String b() {
        return this.a.a();
    }

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public Bundle c() {
        return this.a.c();
    }

    @NonNull
    public final r4 e() {
        return this.a;
    }
}
