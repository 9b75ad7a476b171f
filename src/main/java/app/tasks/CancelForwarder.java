/*
 * Relays a cancellation request to the owner's task by calling cancel on its task field.
 */
package app.tasks;

final class CancelForwarder implements CancelCallback
{
    private final TaskCompletionSource owner;

    CancelForwarder(TaskCompletionSource owner)
    {
        this.owner = owner;
    }

    /**
     * Cancels the owner's task.
     */
    @Override
    public final void onCancelRequested()
    {
        this.owner.task.cancel();
    }
}
