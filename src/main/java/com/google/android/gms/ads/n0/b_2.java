/*
 * Wraps request data taken from an e_2. The constructor keeps e_2's b field as n and builds a g4
 * from e_2's a field and this object. The accessors forward class-keyed extras lookups, the
 * Location and the Context check to that g4. The deprecated getters return a fixed 0 or null and
 * read no state, and a_2 in this package constructs this class and delegates to it.
 */
package com.google.android.gms.ads.n0;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.mediation.g_2;
import com.google.android.gms.ads.mediation.z;
import com.google.android.gms.internal.ads.g4;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

@Deprecated
public final class b_2 {
    /**
     * Public int constants in groups whose values restart: a..d run 0 to 3, f..i run 0 to 3, and
     * j..l run 0 to 2.
     */
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int f = 0;
    public static final int g = 1;
    public static final int h = 2;
    public static final int i = 3;
    public static final int j = 0;
    public static final int k = 1;
    public static final int l = 2;
    private final String n;
    /**
     * g4's constructor receives this while b_2 is still being built, and the Checker Framework
     * annotation allows m to hold an object made from that partly initialized reference.
     */
    @NotOnlyInitialized
    private final g4 m;
    private static short[] $ = {8659, 8610, 8660, 8660, 8656, 8659, 8659, 8617, 8660, 8660, 8608, 8608, 8658, 8611, 8659, 8660, 8614, 8614, 8609, 8659, 8615, 8617, 8613, 8661, 8616, 8612, 8611, 8608, 8616, 8660, 8658, 8659};
    /**
     * Computed once at class load from the 32-entry table with XOR key 8593. The field is public
     * and not final, so other code can replace it.
     */
    @RecentlyNonNull
    public static String e = $(0, 32, 8593);

    b_2(e_2 adRequestConfig, f_2 mediationHelper) {
        this.n = adRequestConfig.b;
        // n is assigned before this line, so r() never sees it unset. g4 receives this before m is
        // assigned, so g4's constructor must not call back into methods that read m.
        this.m = new g4(adRequestConfig.a, this);
    }

    @RecentlyNullable
    public final <T extends com.google.android.gms.ads.mediation.customevent.a_2> Bundle j(@RecentlyNonNull Class<T> adapterClass) {
        return this.m.i(adapterClass);
    }

    @RecentlyNonNull
    public final Location o() {
        return this.m.f();
    }

    /**
     * Returns 0 unconditionally, like the other deprecated int getters below, and none of them
     * consults n or m.
     */
    @Deprecated
    public int a() {
        return 0;
    }

    @Deprecated
    public int b() {
        return 0;
    }

    @Deprecated
    public int c() {
        return 0;
    }

    @Deprecated
    public int d() {
        return 0;
    }

    @Deprecated
    public int e() {
        return 0;
    }

    @Deprecated
    public int f() {
        return 0;
    }

    @Deprecated
    public int g() {
        return 0;
    }

    @Deprecated
    public int h() {
        return 0;
    }

    /**
     * Always returns null, as l() does.
     */
    @Deprecated
    @RecentlyNullable
    public String i() {
        return null;
    }

    @Deprecated
    public int k() {
        return 0;
    }

    @Deprecated
    @RecentlyNullable
    public String l() {
        return null;
    }

    @Deprecated
    public int m() {
        return 0;
    }

    @Deprecated
    public int n() {
        return 0;
    }

    /**
     * Deprecated lookup of a z-typed object by class through g4.g. It may return null.
     */
    @Deprecated
    @RecentlyNullable
    public final <T extends z> T p(@RecentlyNonNull Class<T> adapterClass) {
        return this.m.g(adapterClass);
    }

    @RecentlyNullable
    public final <T extends g_2> Bundle q(@RecentlyNonNull Class<T> adapterClass) {
        return this.m.h(adapterClass);
    }

    @RecentlyNonNull
    public final String r() {
        return this.n;
    }

    /**
     * Package-private, and a_2.e() uses it to reach the same g4.
     */
    final g4 t() {
        return this.m;
    }

    public final boolean s(@RecentlyNonNull Context context) {
        return this.m.m(context);
    }

    // XOR-decodes the table entries from start (inclusive) to end (exclusive) with the given key.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }
}
