/*
 * Lazily creates one shared provider, the default one, and returns it on every later call.
 * Synchronization keeps concurrent first calls from creating two. That provider then makes a new
 * executor each time it is asked.
 */
package com.google.android.gms.common.scheduler;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
@KeepForSdk
public class ScheduledExecutors {
  private static ScheduledExecutorProvider instance;
  
  private ScheduledExecutors() {}
  
  @Deprecated
  @RecentlyNonNull
  @KeepForSdk
  public static synchronized ScheduledExecutorProvider getInstance() {
    if (instance == null)
      instance = new DefaultScheduledExecutorProvider(); 
    return instance;
  }
  
  public static interface ScheduledExecutorProvider {
    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    ScheduledExecutorService newScheduledExecutor();
  }
}
