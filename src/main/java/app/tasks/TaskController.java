/*
 * Owns a VoidCompletionTask; cancel completes it, and getTask exposes it as a Subscription.
 */
package app.tasks;

import androidx.annotation.NonNull;

public class TaskController
{
    private final VoidCompletionTask source;

    public TaskController()
    {
        this.source = new VoidCompletionTask();
    }

    public void cancel()
    {
        // Cancelling here means completing the held task, which is what a Subscription's observers
        // see.
        source.complete();
    }

    @NonNull
    public Subscription getTask()
    {
        return this.source;
    }
}
