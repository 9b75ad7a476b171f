package com.google.android.gms.ads.e0;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.p0;

/**
 * Listener with a single callback receiving a String.
 */
@p0(api = 21)
public interface c_2 {
    void a(@RecentlyNonNull final String url);
}
