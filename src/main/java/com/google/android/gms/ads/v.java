/*
 * Single-method interface whose a() receives a non-null i_2 instance when invoked.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

public interface v {
  void a(@RecentlyNonNull i_2 loadedAd);
}
