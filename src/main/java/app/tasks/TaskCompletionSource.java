/*
 * Producer side of a task. It owns one TaskImpl, created with the field before any constructor
 * body runs, and hands out that same instance through getTask. The set and trySet calls forward
 * straight to it, and trySet passes back TaskImpl's boolean.
 */
package app.tasks;

public class TaskCompletionSource<TResult>
{

    final TaskImpl<TResult> task = new TaskImpl<TResult>();

    public TaskCompletionSource()
    {
    }

    @androidx.annotation.NonNull
    public Task<TResult> getTask()
    {
        return task;
    }

    public void setException(@androidx.annotation.NonNull Exception exception)
    {
        task.setException(exception);
    }

    public void setResult(@androidx.annotation.Nullable TResult result)
    {
        task.setResult(result);
    }

    public boolean trySetException(@androidx.annotation.NonNull Exception exception)
    {
        return task.trySetException(exception);
    }

    public boolean trySetResult(@androidx.annotation.Nullable TResult result)
    {
        return task.trySetResult(result);
    }

    public TaskCompletionSource(@androidx.annotation.NonNull Subscription token)
    {
        // Adds a CancelForwarder holding this source as a completion action on the token. With a
        // VoidCompletionTask token, complete() leads to that action's onCancelRequested.
        token.addCompletionAction(new CancelForwarder(this));
    }
}
