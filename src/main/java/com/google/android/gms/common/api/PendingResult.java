package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.TimeUnit;

/**
 * A result that is expected to be returned by asynchronous API methods.
 */
@KeepForSdk
public abstract class PendingResult<R extends Result> {

  /**
   * Waits for the {@link Result} and returns it.
   *
   * @see #setResultCallback(ResultListener)
   * @see #setResultCallback(ResultListener, long, TimeUnit)
   */
  @NonNull
  public abstract R await();

  /**
   * Waits at most {@code timeout} for the {@link Result} and returns it.
   *
   * @param timeout The maximum time to wait
   * @param timeUnit The time unit of the time argument
   *
   * @see #setResultCallback(ResultListener)
   * @see #setResultCallback(ResultListener, long, TimeUnit)
   */
  @NonNull
  public abstract R await(long timeout,
      @RecentlyNonNull TimeUnit timeUnit);

  /**
   * Cancels the operation.
   */
  public abstract void cancel();

  /**
   * Returns whether this {@link PendingResult} has been cancelled.
   */
  public abstract boolean isCanceled();

  /**
   * Sets a {@link ResultListener} for the {@link Result} of this {@link PendingResult}.
   *
   * @see #await()
   * @see #await(long, TimeUnit)
   */
  public abstract void setResultCallback(@RecentlyNonNull ResultListener<? super R> resultListener);

  /**
   * Sets a {@link ResultListener} for the {@link Result} of this {@link PendingResult}, with
   * the given time limit.
   *
   * @see #await()
   * @see #await(long, TimeUnit)
   */
  public abstract void setResultCallback(@RecentlyNonNull ResultListener<? super R> resultListener,
      long time, @RecentlyNonNull TimeUnit timeUnit);

  /**
   * A listener that receives a {@link Status}.
   */
  @KeepForSdk
  public interface StatusListener {
    /**
     * Called once with the final status of the operation.
     */
    @KeepForSdk
    void onComplete(@RecentlyNonNull Status status);
  }

  /**
   * Adds a {@link StatusListener}. Not supported by this base class.
   */
  @KeepForSdk
  public void addStatusListener(@RecentlyNonNull StatusListener statusListener) {
    // Subclasses that support status listeners must override this; the base always throws.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a ResultChain for the Result transformed by the given ResultTransform. Not
   * supported by this base class.
   *
   * @param transform the ResultTransform to apply.
   */
  @NonNull
  public <S extends Result>
  ResultChain<S> then(@RecentlyNonNull ResultTransform<? super R, ? extends S> transform) {
    // Always throws here; chaining works only where a subclass overrides it.
    throw new UnsupportedOperationException();
  }
}
