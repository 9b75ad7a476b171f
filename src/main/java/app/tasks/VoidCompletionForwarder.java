package app.tasks;

/**
 * Success listener that ignores the Void value and calls onCancelRequested on the stored callback.
 * VoidCompletionTask registers one per completion action.
 */
final class VoidCompletionForwarder implements SuccessListener
{
    private final CancelCallback action;

    VoidCompletionForwarder(VoidCompletionTask subscription, CancelCallback action_)
    {
        action = action_;
    }

    @Override
    public final void onSuccess(Object object)
    {
        object = (Void)object;
        action.onCancelRequested();
    }
}
