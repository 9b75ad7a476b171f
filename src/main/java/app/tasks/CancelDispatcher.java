/*
 * A queue entry that calls its CancelListener on the executor, and only when the finished task was
 * cancelled. The listener is read and cleared under lock by onComplete, the posted runnable and
 * clear(). A listener cleared before its runnable runs is therefore never called.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Queue entry that forwards only cancellations, with a listener that clear() can drop at any time.
 */
final class CancelDispatcher<TResult> implements ListenerEntry<TResult> {
    private final Executor                executor;
    final         Object                  lock = new Object();
    @GuardedBy("lock")
    @Nullable
    CancelListener listener;

    public CancelDispatcher(@NonNull Executor executor, @NonNull CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Tasks that succeeded or failed end here and reach no listener.
        if (!task.isCanceled()) {
            return;
        }
        // This early check avoids posting a runnable for an entry that is already cleared.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked again under the lock: clear() may have run in between.
                synchronized (lock) {
                    if (listener != null) {
                        // onCancel runs while the lock is held, so a clear() on another thread
                        // waits until the callback returns.
                        listener.onCancel();
                    }
                }
            }
        });
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // Runnables that were already posted find null and do nothing.
            this.listener = null;
        }
    }
}
