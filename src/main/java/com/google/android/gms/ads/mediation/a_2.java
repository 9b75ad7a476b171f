/*
 * Builds a running hash: each call to a or c folds one value into b, and b() returns the total so
 * far.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.d0;

@com.google.android.gms.common.annotation.a_2
public class a_2 {
    @d0
    private static int a = 31;
    private int b = 1;

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public a_2 a(@Nullable Object obj) {
        // The old total is multiplied by 31 and the value's hash is added, with null counting as
        // 0. Example: starting from 1, a(null) then c(true) gives (1*31+0)*31+1 = 962. An int
        // overflow wraps around silently.
        b = b * a + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    @com.google.android.gms.common.annotation.a_2
    public int b() {
        return b;
    }

    @RecentlyNonNull
    public final a_2 c(boolean input) {
        b = b * a + (input ? 1 : 0);
        return this;
    }
}
