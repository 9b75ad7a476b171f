/*
 * Callback base whose two hooks default to doing nothing, so subclasses override only what they
 * need; b_2.a accepts one.
 */
package com.google.android.gms.ads.k0;

import androidx.annotation.RecentlyNonNull;

@com.google.android.gms.common.annotation.a_2
public abstract class c_2 {
    @com.google.android.gms.common.annotation.a_2
    public void a(@RecentlyNonNull String message) {
    }

    @com.google.android.gms.common.annotation.a_2
    public void b(@RecentlyNonNull b_2 result) {
    }
}
