/*
 * Keeps one lazily built PackageHelper per process behind a static provider instance. The first
 * context passed decides the helper's context, and later calls get that same helper whatever
 * context they pass.
 */
package com.google.android.gms.common.packages;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public class PackageHelperProvider {
  private static PackageHelperProvider instance = new PackageHelperProvider();
  
  @Nullable
  private PackageHelper helper = null;
  
  @RecentlyNonNull
  @KeepForSdk
  public static PackageHelper getHelper(@RecentlyNonNull Context context) {
    return instance.getOrCreateHelper(context);
  }
  
  @RecentlyNonNull
  @VisibleForTesting
  public final synchronized PackageHelper getOrCreateHelper(@RecentlyNonNull Context context) {
    if (this.helper == null) {
      Context helperContext;
      // Prefers the longer-lived application context for the shared helper, and falls back to the
      // given context when it returns null.
      if (context.getApplicationContext() != null) {
        helperContext = context.getApplicationContext();
      } else {
        helperContext = context;
      } 
      this.helper = new PackageHelper(helperContext);
    } 
    return this.helper;
  }
}
