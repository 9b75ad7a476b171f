package app.tasks;

import androidx.core.util.Preconditions;

final class SuccessDispatch implements Runnable {
    private final FailureListenerEntry holder;
    private final Task task;

    SuccessDispatch(FailureListenerEntry holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to create a thread,
     * starting the thread causes the object's <code>run</code> method to be called in that
     * separately executing thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public final void run() {
        // Holding the entry's lock during the callback means clear() either runs before and
        // suppresses it, or waits until it returns.
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                // Only failed tasks reach here, so getException() is expected to be non-null; it
                // is passed through Preconditions.checkNotNull before delivery.
                this.holder.listener.onFailure(Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
