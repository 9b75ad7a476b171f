package app.tasks;

import androidx.annotation.NonNull;

/**
 * A listener for the completion of a task.
 * <p>
 * See {@link Task}.</p>
 *
 * @param <TResult> The result type of the completed task.
 */
public interface CompleteListener<TResult>
{
    /**
     * Implement this method to be notified when the <code>{@link Task}</code> is completed. I.e.,
     * it has either succeeded, failed or has been cancelled.
     *
     * @param task The completed task
     */
    void onComplete(@NonNull Task<TResult> task);
}
