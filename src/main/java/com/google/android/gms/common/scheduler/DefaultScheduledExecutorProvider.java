/*
 * Builds a fresh single-thread scheduled executor on every call, after ExecutorSupport.initialize.
 * The pool is wrapped as unconfigurable so callers cannot cast it back and resize it.
 */
package com.google.android.gms.common.scheduler;

import vendor.play.services.internal.common.core.ExecutorSupport;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class DefaultScheduledExecutorProvider implements ScheduledExecutors.ScheduledExecutorProvider {
  @Override
  public final ScheduledExecutorService newScheduledExecutor() {
    ExecutorSupport.initialize();
    return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
  }
}
