/*
 * Same shape as e_2, but b receives a list of Uris; d_2.c accepts it, and hooks left unoverridden
 * do nothing.
 */
package com.google.android.gms.ads.k0;

import android.net.Uri;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

@com.google.android.gms.common.annotation.a_2
public abstract class f_2 {
    @com.google.android.gms.common.annotation.a_2
    public void a(@RecentlyNonNull String message) {
    }

    @com.google.android.gms.common.annotation.a_2
    public void b(@RecentlyNonNull List<Uri> list) {
    }
}
