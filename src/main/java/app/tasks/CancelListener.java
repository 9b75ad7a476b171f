package app.tasks;

/**
 * A listener for the cancellation of a task.
 */
public interface CancelListener {
    /**
     * Called when the task is cancelled.
     */
    void onCancel();
}
