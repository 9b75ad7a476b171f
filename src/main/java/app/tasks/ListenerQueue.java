package app.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * A queue of listeners waiting for a task to complete.
 * <p/>
 * <p>For use within the implementation of <code>{@link Task}</code> API's only.
 * </p>
 */
final class ListenerQueue<TResult>
{
    /**
     * The lock protects both the queue and the running flag; listener callbacks are always made
     * outside it.
     */
    private final Object lock = new Object();
    @GuardedBy("mLock")
    private Queue<ListenerEntry<TResult>> listeners;
    @GuardedBy("mLock")
    private boolean running;

    /**
     * Executes pending listeners on behalf of the given task.
     * If there are no listeners or the queue is already dispatching, this method immediately returns.
     * <p/>
     * <p>This method assumes the given task is complete and that the results are available
     * through the standard <code>{@link Task}</code> getters.
     *
     */
    public final void dispatch(@NonNull Task<TResult> task)
    {
        ListenerEntry<TResult> pendingListener;

        synchronized (this.lock)
        {
            // A null queue means nothing was ever added. The running flag keeps one thread
            // draining at a time, so listeners are never invoked concurrently by this queue.
            if (this.listeners == null || this.running)
            {
                return;
            }
            this.running = true;
        }

        while (true)
        {
            synchronized (this.lock)
            {
                // Each entry is removed before its callback, so it fires at most once; entries
                // added during the drain are picked up by the same loop.
                pendingListener = this.listeners.poll();
                if (pendingListener == null)
                {
                    // Cleared under the same lock as the empty poll, so a listener added
                    // afterwards starts a new dispatch from its own caller.
                    this.running = false;
                    return;
                }
            }
            pendingListener.onComplete(task);
        }
    }

    /**
     * Adds a listener that is notified on the next dispatch.
     *
     * @param listener the new listener
     */
    public final void addListener(@NonNull ListenerEntry<TResult> listener)
    {
        synchronized (this.lock)
        {
            if (this.listeners == null)
            {
                this.listeners = new ArrayDeque<>(); // Lazy initialization.
            }

            this.listeners.add(listener);
        }
    }
}
