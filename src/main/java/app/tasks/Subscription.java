/*
 * Handle exposing completion state and registration of callbacks run on completion.
 */
package app.tasks;

import androidx.annotation.NonNull;

public abstract class Subscription
{
    public abstract boolean isComplete();

    @NonNull
    public abstract Subscription addCompletionAction(@NonNull CancelCallback listener);
}
