package app.tasks;

import androidx.annotation.NonNull;

/**
 * A continuation that runs on the result of a successful task and returns another task.
 *
 * @param <TResult>             The input type of the {@link #apply(Object)} method
 * @param <TContinuationResult> The result type of the task returned by {@link #apply(Object)}
 */
public interface SuccessContinuation<TResult, TContinuationResult>
{
    /**
     * Returning null is reported by ContinuationRunnable as a NullPointerException failure.
     */
    @NonNull
    Task<TContinuationResult> apply(TResult result) throws Exception;
}
