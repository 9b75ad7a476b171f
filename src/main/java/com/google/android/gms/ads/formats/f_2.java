/*
 * An interface with one method that takes a Runnable callback and returns a boolean.
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepName;

public interface f_2 {
  @KeepName
  boolean shouldDelayBannerRendering(@RecentlyNonNull Runnable callback);
}
