/*
 * A runnable for a continueWithTask continuation. The continuation turns the completed task into a
 * new task, and the owner listens on that new task so its outcome reaches owner.target. An
 * exception thrown by then() fails the target directly.
 */
package app.tasks;

/**
 * Runs a continueWithTask continuation on the completed task and relays the outcome of the task it
 * returns to the owner, which completes its target.
 */
final class ContinueWithTaskRunnable implements Runnable
{
    private final ChainedContinuationListener owner;
    private final Task                        task;

    ContinueWithTaskRunnable(ChainedContinuationListener owner, Task task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task continuationTask;
        try
        {
            // A cancelled input task is not special-cased here; the continuation receives it as it
            // is.
            continuationTask = (Task) this.owner.continuation.then(this.task);
        }
        catch (TaskExecutionException taskExecutionException)
        {
            if (taskExecutionException.getCause() instanceof Exception)
            {
                // The failure is unwrapped, so the target gets the exception that failed the task
                // rather than the wrapper.
                this.owner.target.setException((Exception) taskExecutionException.getCause());
                return;
            }
            // A null cause, or a cause that is an Error, leaves the wrapper as the failure.
            this.owner.target.setException(taskExecutionException);
            return;
        }
        catch (Exception e)
        {
            this.owner.target.setException(e);
            return;
        }
        if (continuationTask == null)
        {
            // A null task goes through the owner's failure callback, the same path a failed
            // returned task takes.
            this.owner.onFailure(new NullPointerException("The continuation returned no task"));
            return;
        }
        // The owner's callbacks only complete the target, so they run on the completing thread.
        continuationTask.addOnSuccessListener(TaskExecutors.DIRECT, this.owner);
        // All three listeners are registered because exactly one of them fires for the returned
        // task.
        continuationTask.addOnFailureListener(TaskExecutors.DIRECT, this.owner);
        continuationTask.addOnCanceledListener(TaskExecutors.DIRECT, this.owner);
    }
}
