/*
 * Extends c_2 with five methods: two without arguments, one taking a reward object, one taking an
 * a_2, and a deprecated one taking a String.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

public interface w extends c_2 {
    void b();

    void d(@RecentlyNonNull com.google.android.gms.ads.l0.b_2 reward);

    void e(@RecentlyNonNull com.google.android.gms.ads.a_2 errorResponseCode);

    @Deprecated
    void f(@RecentlyNonNull String message);

    void j();
}
