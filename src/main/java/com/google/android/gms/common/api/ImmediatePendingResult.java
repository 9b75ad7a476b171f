package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

/**
 * A {@link PendingResult} that can report whether its result is ready and return it.
 */
public abstract class ImmediatePendingResult<R extends Result> extends PendingResult<R> {
  /**
   * Returns the result.
   */
  @RecentlyNonNull
  public abstract R getResult();

  /**
   * When this is true, getResult can be called without blocking.
   */
  public abstract boolean isReady();
}
