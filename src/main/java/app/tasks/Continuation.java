package app.tasks;

import androidx.annotation.NonNull;

/**
 * A task continuation.
 *
 * @param <TResult>             The input type of the {@link #then(Task)} method
 * @param <TContinuationResult> The result type of the {@link #then(Task)} method
 */
public interface Continuation<TResult, TContinuationResult>
{
    /**
     * Method that implements the continuation logic.
     *
     * @param task The completed task
     * @return A TContinuationResult
     * @throws Exception Any exception thrown by the continuation logic
     */
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
