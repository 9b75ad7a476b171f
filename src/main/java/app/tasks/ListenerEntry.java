package app.tasks;

import androidx.annotation.NonNull;

/**
 * Listener abstraction for the implementation of {@link ListenerQueue}.
 */
interface ListenerEntry<TResult>
{
    /**
     * Implement this method to be notified when the task is complete.
     */
    void onComplete(@NonNull Task<TResult> task);

    /**
     * Drops the wrapped listener so that it is no longer notified.
     */
    void clear();
}
