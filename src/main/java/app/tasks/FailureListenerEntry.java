package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Queue entry that forwards only failures; the listener may be nulled by clear() at any time, so
 * every read happens under lock.
 */
final class FailureListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor                executor;
    final         Object                  lock = new Object();
    @GuardedBy("mLock")
    @Nullable
    FailureListener listener;

    public FailureListenerEntry(@NonNull Executor executor, @NonNull FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Forwards the failure of the given task to the listener on the executor;
     * successful and cancelled tasks are ignored.
     *
     * @param task The completed task
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // A cancelled task also has no success, so it is filtered out here rather than reported as
        // a failure.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // This is only an early exit; the check is repeated inside SuccessDispatch because clear()
        // may run after the lock is released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new SuccessDispatch(this, task));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }

    }
}
