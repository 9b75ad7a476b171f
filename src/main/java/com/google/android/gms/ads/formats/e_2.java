/*
 * A callback interface whose single method receives a com.google.android.gms.ads.c0.b_2 object.
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.RecentlyNonNull;

public interface e_2 {
  void a(@RecentlyNonNull com.google.android.gms.ads.c0.b_2 unifiedNativeAd);
}
