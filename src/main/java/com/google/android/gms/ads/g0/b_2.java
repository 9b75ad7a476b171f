package com.google.android.gms.ads.g0;

import androidx.annotation.RecentlyNonNull;

import java.util.Map;

/**
 * Provides a map from String keys to a_2 values through a().
 */
public interface b_2 {
  @RecentlyNonNull
  Map<String, a_2> a();
}
