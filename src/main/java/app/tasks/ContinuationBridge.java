/*
 * Adapts a SuccessContinuation into a listener entry on a source task. When that task completes,
 * onComplete hands a ContinuationRunnable to the executor; that runnable applies the continuation
 * and then subscribes this bridge to the task the continuation returned. The success, failure and
 * cancel callbacks then copy that returned task's outcome onto target.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class ContinuationBridge<TResult, TContinuationResult> implements CancelListener, FailureListener, SuccessListener<TContinuationResult>, ListenerEntry<TResult>
{
    private final Executor                                             executor;
    final         SuccessContinuation<TResult, TContinuationResult> continuation;
    /**
     * The task handed back to the caller of onSuccessTask; only this bridge's callbacks complete
     * it.
     */
    private final TaskImpl<TContinuationResult>                        target;

    public ContinuationBridge(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation, @NonNull TaskImpl<TContinuationResult> target)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    /**
     * Sets the result of the continuation's task on the target.
     */
    @Override
    public final void onSuccess(TContinuationResult result)
    {
        this.target.setResult(result);
    }

    /**
     * Cancels the target when the continuation's task is cancelled.
     */
    @Override
    public final void onCancel()
    {
        this.target.cancel();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task)
    {
        // Nothing runs on the calling thread except the hand-off, so the continuation's work
        // happens on the chosen executor.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exception)
    {
        // Failures thrown by the continuation and failures of the task it returned both arrive
        // here.
        this.target.setException(exception);
    }

    @Override
    public final void clear()
    {
        // Calling clear always throws UnsupportedOperationException, so this bridge can't be
        // detached the way the success and failure entries can.
        throw new UnsupportedOperationException();
    }
}
