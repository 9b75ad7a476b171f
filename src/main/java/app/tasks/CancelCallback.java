/*
 * Callback interface with a single method, invoked when cancellation is requested.
 */
package app.tasks;

public interface CancelCallback
{
    void onCancelRequested();
}
