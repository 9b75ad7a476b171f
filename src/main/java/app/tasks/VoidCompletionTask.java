/*
 * Subscription backed by a Void TaskImpl. addCompletionAction wraps each callback in a
 * VoidCompletionForwarder that runs when that task succeeds, and complete() is what makes it
 * succeed.
 */
package app.tasks;

final class VoidCompletionTask extends Subscription
{
    private final TaskImpl<Void> completionSource = new TaskImpl<>();

    VoidCompletionTask()
    {
    }

    @Override
    public final boolean isComplete()
    {
        return completionSource.isComplete();
    }

    @Override
    public final Subscription addCompletionAction(@androidx.annotation.NonNull CancelCallback callback)
    {
        completionSource.addOnSuccessListener(new VoidCompletionForwarder(this, callback));
        return this;
    }

    public final void complete()
    {
        // Uses trySetResult, so a repeated call to complete goes through the try path and its
        // boolean result is ignored.
        completionSource.trySetResult(null);
    }
}
