/*
 * A queue entry that posts a CompleteDispatch onto its executor for every completed task. The
 * listener is shared with clear() under lock. CompleteDispatch receives this holder so it can read
 * the listener again when it runs.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Queue entry that forwards every completion, with a listener that clear() can drop at any time.
 */
final class DispatchHolder<TResult> implements ListenerEntry<TResult> {
    private final Executor                executor;
    final         Object                  lock = new Object();
    @GuardedBy("lock")
    @Nullable
    CompleteListener<TResult> listener;

    public DispatchHolder(@NonNull Executor executor, @NonNull CompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // CompleteDispatch checks the listener again, as clear() may run before it does.
        synchronized (this.lock) {
            // A cleared holder posts nothing.
            if (this.listener == null) {
                return;
            }
        }
        // The lock is released before execute, so a slow or blocking executor never holds it.
        this.executor.execute(new CompleteDispatch(this, task));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // Cleared under the same lock that both the dispatch path and CompleteDispatch read
            // the listener with.
            this.listener = null;
        }
    }
}
