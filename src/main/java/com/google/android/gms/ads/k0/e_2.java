/*
 * Callback base for a single Uri: both hooks are empty by default, with a receiving a message and
 * b the Uri; d_2.b accepts it.
 */
package com.google.android.gms.ads.k0;

import android.net.Uri;

import androidx.annotation.RecentlyNonNull;

@com.google.android.gms.common.annotation.a_2
public abstract class e_2 {
    @com.google.android.gms.common.annotation.a_2
    public void a(@RecentlyNonNull String message) {
    }

    @com.google.android.gms.common.annotation.a_2
    public void b(@RecentlyNonNull Uri uri) {
    }
}
