/*
 * Extends f_2 with seven accessors: three booleans, a float, a String-to-Boolean map, an e_2
 * object and a deprecated formats.c_2.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;

import java.util.Map;

@Deprecated
public interface y extends f_2 {
    @NonNull
    com.google.android.gms.ads.j0.e_2 a();

    boolean c();

    float d();

    @Deprecated
    @RecentlyNonNull
    com.google.android.gms.ads.formats.c_2 i();

    boolean j();

    boolean zza();

    @RecentlyNonNull
    Map<String, Boolean> zzb();
}
