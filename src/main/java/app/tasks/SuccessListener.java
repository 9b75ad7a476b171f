package app.tasks;

/**
 * A listener for the success of a task.
 *
 * @param <TResult> The result type of the task.
 */
public interface SuccessListener<TResult>
{
    /**
     * Implement this method to be notified when the <code>{@link Task}</code> has succeeded.
     *
     * @param result The result of successful completion of the task.
     */
    void onSuccess(TResult result);
}
