/*
 * Tells whether a context belongs to an instant app, caching one answer for the last application
 * context seen. On Android O and above it asks PackageManager, and on older releases it probes for
 * a class through the context's class loader. The method is synchronized because the static cache
 * fields are shared by all callers.
 */
package com.google.android.gms.common.packages;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;

@KeepForSdk
public class InstantAppChecker {
  /**
   * Application context the cached answer belongs to. A different context, compared by identity,
   * forces a new lookup.
   */
  private static Context appContext;
  
  @Nullable
  private static Boolean cachedInstantApp;
  
  private static short[] encoded = {855, 859, 857, 794, 851, 859, 859, 851, 856, 849, 794, 853, 858, 848, 838, 859, 861, 848, 794, 861, 858, 839, 832, 853, 858, 832, 853, 836, 836, 839, 794, 839, 833, 836, 849, 838, 834, 861, 839, 859, 838, 794, 893, 858, 839, 832, 853, 858, 832, 885, 836, 836, 839, 870, 833, 858, 832, 861, 857, 849};
  
  @KeepForSdk
  public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
    Context applicationContext = context.getApplicationContext();
    if (appContext != null) {
      Boolean cached = cachedInstantApp;
      if (cached != null && appContext == applicationContext) {
        boolean bool = cached.booleanValue();
        return bool;
      } 
    } 
    // Cleared before the lookup so that, if the lookup throws, the next call finds null and looks
    // up again rather than reusing an answer tied to another context.
    cachedInstantApp = null;
    if (PlatformVersion.isAtLeastO()) {
      cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
    } else {
      try {
        // Loading succeeds only if a class with the decoded name is visible to this class loader,
        // which is taken to mean an instant app. ClassNotFoundException means it is not.
        context.getClassLoader().loadClass(decode(0, 60, 820));
        cachedInstantApp = Boolean.TRUE;
      } catch (ClassNotFoundException classNotFoundException) {
        cachedInstantApp = Boolean.FALSE;
      } 
    } 
    appContext = applicationContext;
    return cachedInstantApp.booleanValue();
  }
  
  // Decodes a slice of the XOR-encoded character table.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++)
      chars[i] = (char)(encoded[start + i] ^ key); 
    return new String(chars);
  }
}
