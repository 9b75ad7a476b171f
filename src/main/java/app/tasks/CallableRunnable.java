/*
 * Runs a Callable and copies its outcome into a TaskImpl: the returned value becomes the task's
 * result, and anything thrown becomes the task's exception.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable
{
    private final TaskImpl taskCompletionSource;
    private final Callable callable;

    CallableRunnable(TaskImpl taskCompletionSource, Callable callable)
    {
        this.taskCompletionSource = taskCompletionSource;
        this.callable = callable;
    }

    @Override
    public final void run()
    {
        try
        {
            taskCompletionSource.setResult(this.callable.call());
        }
        catch(Exception exception){
            taskCompletionSource.setException(exception);
        }catch(Throwable th){
            // setException takes an Exception, so an Error or any other throwable that is not an
            // Exception is wrapped in a RuntimeException before it reaches the task.
            taskCompletionSource.setException(new RuntimeException(th));
        }
    }
}
