/*
 * Single-method interface whose d() receives a non-null b_2 value from package l0.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

public interface w {
  public void d(@RecentlyNonNull com.google.android.gms.ads.l0.b_2 adValue);
}
