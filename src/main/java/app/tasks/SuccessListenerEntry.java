package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Queue entry that forwards only successes, with a listener that clear() can drop at any time.
 */
final class SuccessListenerEntry<TResult> implements ListenerEntry<TResult> {
    private final Executor                executor;
    final         Object                  lock = new Object();
    @GuardedBy("mLock")
    @Nullable
    SuccessListener<? super TResult> listener;

    public SuccessListenerEntry(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Forwards the result of the given task to the listener on the executor,
     * but only if the task succeeded.
     *
     * @param task The completed task
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }

        // The listener is checked again inside ResultDispatch, since it may be cleared between
        // this check and the executor running the dispatch.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ResultDispatch(this, task));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }

    }
}
