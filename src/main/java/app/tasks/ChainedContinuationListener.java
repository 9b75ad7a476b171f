/*
 * Links a source task to a continuation that itself returns a Task. When the source completes,
 * onComplete hands this entry and the finished task to a ContinueWithTaskRunnable on the stored
 * executor. The success, failure and cancel callbacks each copy one outcome into target: a value
 * becomes its result, an exception its exception, and a cancel cancels it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ChainedContinuationListener<TResult, TContinuationResult>
        implements CancelListener, FailureListener, SuccessListener<TContinuationResult>, ListenerEntry<TResult>
{
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> target;
    private final Executor executor;

    public ChainedContinuationListener(
            @androidx.annotation.NonNull Executor executor,
            @androidx.annotation.NonNull Continuation<TResult, Task<TContinuationResult>> continuation,
            @androidx.annotation.NonNull TaskImpl<TContinuationResult> result)
    {
        this.executor = executor;
        this.continuation = continuation;
        target = result;
    }

    @Override
    public final void onSuccess(TContinuationResult continuationResult)
    {
        target.setResult(continuationResult);
    }

    @Override
    public final void onCancel()
    {
        target.cancel();
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull Task<TResult> task)
    {
        // A ContinueWithTaskRunnable does the continuation step, on the given executor.
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public final void onFailure(@androidx.annotation.NonNull Exception exception)
    {
        target.setException(exception);
    }

    @Override
    public final void clear()
    {
        // Clearing is not supported for this entry, so every call to clear throws.
        throw new UnsupportedOperationException();
    }
}
