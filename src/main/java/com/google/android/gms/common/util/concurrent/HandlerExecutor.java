/*
 * Adapts a Looper to the Executor interface. Each runnable is posted to a handler bound to that
 * looper, so it runs later on the looper's thread instead of on the caller's.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import vendor.play.services.internal.common.core.InternalHandler;

import java.util.concurrent.Executor;

@KeepForSdk
public class HandlerExecutor implements Executor {
  private final Handler handler;
  
  @KeepForSdk
  public HandlerExecutor(@RecentlyNonNull Looper looper) {
    this.handler = new InternalHandler(looper);
  }
  
  @Override
  public final void execute(@RecentlyNonNull Runnable runnable) {
    this.handler.post(runnable);
  }
}
