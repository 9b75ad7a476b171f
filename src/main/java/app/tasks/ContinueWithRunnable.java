/*
 * A runnable posted once a task completes. For a cancelled task it cancels owner.target. Otherwise
 * it passes the task to owner.continuation and completes owner.target with the returned value or
 * the thrown exception.
 */
package app.tasks;

/**
 * Runs a continueWith continuation on the completed task and completes the owner's target with
 * its result; a cancelled task cancels the target without running the continuation.
 */
final class ContinueWithRunnable implements Runnable
{
    private final ContinueWithCompletionListener owner;
    private final Task                           task;

    ContinueWithRunnable(ContinueWithCompletionListener owner, Task task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        // Cancellation is checked first, so the continuation never sees a cancelled task.
        if (this.task.isCanceled())
        {
            this.owner.target.cancel();
            return;
        }
        Object result;
        try
        {
            result = this.owner.continuation.then(this.task);
        }
        catch (TaskExecutionException taskExecutionException)
        {
            // The continuation read a failed task's result: the target gets the original failure.
            if (taskExecutionException.getCause() instanceof Exception)
            {
                // The cause is unwrapped. For example, an IOException that failed the task reaches
                // the target as that same IOException.
                this.owner.target.setException((Exception) taskExecutionException.getCause());
                return;
            }
            // A null cause, or a cause that is an Error, is not an Exception, so the wrapper
            // itself becomes the failure.
            this.owner.target.setException(taskExecutionException);
            return;
        }
        catch (Exception e)
        {
            // Any other exception from the continuation fails the target with that exception.
            this.owner.target.setException(e);
            return;
        }
        // This is reached only when then() returned without throwing, so each run completes the
        // target exactly once.
        this.owner.target.setResult(result);
    }
}
