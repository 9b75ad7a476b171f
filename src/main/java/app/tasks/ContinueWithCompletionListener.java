/*
 * Listener entry for continueWith, where the continuation returns a plain value. When the source
 * task completes, it posts a ContinueWithRunnable carrying this entry and the task to the stored
 * executor, so the continuation runs there and not on the thread that completed the task.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueWithCompletionListener<TResult, TContinuationResult> implements ListenerEntry<TResult>
{
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskImpl<TContinuationResult> target;
    private final Executor executor;

    public ContinueWithCompletionListener(
            @androidx.annotation.NonNull Executor executor,
            @androidx.annotation.NonNull Continuation<TResult, TContinuationResult> continuation,
            @androidx.annotation.NonNull TaskImpl<TContinuationResult> result)
    {
        this.executor = executor;
        this.continuation = continuation;
        target = result;
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull Task<TResult> task)
    {
        executor.execute(new ContinueWithRunnable(this, task));
    }

    @Override
    public final void clear()
    {
        // Like the chained variant, this entry rejects clear by always throwing.
        throw new UnsupportedOperationException();
    }
}
