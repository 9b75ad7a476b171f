package app.tasks;

import androidx.annotation.NonNull;

/**
 * A Listener that reacts to the failed completion of a task.
 * <p>
 * See {@link Task}.</p>
 */
public interface FailureListener
{
    /**
     * Implement this method to be called when a task fails.
     *
     * @param exception The exception describing the failure.
     */
    void onFailure(@NonNull Exception exception);
}
