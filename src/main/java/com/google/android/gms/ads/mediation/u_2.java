/*
 * Declares eleven methods that each take a MediationNativeAdapter as their first argument. Some
 * add a com.google.android.gms.ads.a_2, a deprecated int, a formats.d_2 (alone or with a String),
 * or a c0.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface u_2 {
    void b(@RecentlyNonNull MediationNativeAdapter adapter);

    void c(@RecentlyNonNull MediationNativeAdapter adapter, @RecentlyNonNull com.google.android.gms.ads.a_2 errorCode);

    void d(@RecentlyNonNull MediationNativeAdapter adapter);

    void i(@RecentlyNonNull MediationNativeAdapter adapter);

    /**
     * k takes a plain int where c takes an a_2 object, so implementers must supply both.
     */
    @Deprecated
    void k(@RecentlyNonNull MediationNativeAdapter adapter, int errorCode);

    void l(@RecentlyNonNull MediationNativeAdapter adapter);

    void o(@RecentlyNonNull MediationNativeAdapter adapter, @RecentlyNonNull com.google.android.gms.ads.formats.d_2 ad);

    void p(@RecentlyNonNull MediationNativeAdapter adapter);

    void q(@RecentlyNonNull MediationNativeAdapter adapter, @RecentlyNonNull com.google.android.gms.ads.formats.d_2 ad, @RecentlyNonNull String url);

    void w(@RecentlyNonNull MediationNativeAdapter adapter, @RecentlyNonNull c0 mapper);

    void x(@RecentlyNonNull MediationNativeAdapter adapter);
}
