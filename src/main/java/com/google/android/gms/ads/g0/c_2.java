package com.google.android.gms.ads.g0;

import androidx.annotation.RecentlyNonNull;

/**
 * A single-method callback that is handed a b_2, whose a() yields the map.
 */
public interface c_2 {

  void a(@RecentlyNonNull b_2 assetMap);
}
