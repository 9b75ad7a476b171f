/*
 * Holds one outcome (a result, an exception or a cancellation) that is set once under a lock, and
 * notifies queued listener entries when it is set. Each add or continue method wraps the caller's
 * listener in an entry whose executor goes through ExecutorProvider.wrap, using the main-thread
 * executor when none is given. It queues the entry in the ListenerQueue, then calls dispatchIfDone
 * so that entries added after completion still run. Completion methods set completed under the
 * lock and dispatch outside it; the try variants return false on a second completion, while
 * setResult and setException throw. The Activity variants also register the entry weakly with a
 * per-activity ListenerFragment, whose onStop clears it.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import androidx.core.util.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * Implementation of the Task facade.
 *
 * @param <TResult> The result type of the task
 */
final class TaskImpl<TResult> extends Task<TResult>
{
    /**
     * Character data for the messages given to precondition checks and exceptions; decode reads
     * each message as a slice with its own key.
     */
    private static short[] ENCODED = {4619, 4670, 4652, 4660, 4735, 4662, 4652, 4735, 4657, 4656, 4651, 4735, 4646,
            4666, 4651, 4735, 4668, 4656, 4658, 4655, 4659, 4666, 4651, 4666, 2914, 2903, 2885, 2909, 2838, 2911, 2885,
            2838, 2903, 2906, 2884, 2899, 2903, 2898, 2895, 2838, 2901, 2903, 2904, 2901, 2899, 2906, 2899, 2898, 2840,
            4076, 4049, 4042, 4044, 4057, 4061, 4032, 4038, 4039, 3977, 4036, 4060, 4058, 4061, 3977, 4039, 4038, 4061,
            3977, 4043, 4044, 3977, 4039, 4060, 4037, 4037, 7161, 7108, 7135, 7129, 7116, 7112, 7125, 7123, 7122, 7068,
            7121, 7113, 7119, 7112, 7068, 7122, 7123, 7112, 7068, 7134, 7129, 7068, 7122, 7113, 7120, 7120};
    /**
     * Guards completed, result and exception. cancelled is also written only under it, together
     * with completed.
     */
    private final Object             lock = new Object();
    /**
     * Each entry is polled out once when dispatched, so a listener never fires twice even when
     * dispatch is called from several places.
     */
    private final ListenerQueue<TResult> listeners;

    public TaskImpl()
    {
        this.listeners = new ListenerQueue<>();
    }

    /**
     * Whether the result is ready.
     */
    @GuardedBy("mLock")
    private boolean completed;

    /**
     * Whether the task was cancelled.
     */
    private volatile boolean cancelled;

    /**
     * The result, or <code>null</code> if none.
     */
    @Nullable
    @GuardedBy("mLock")
    private TResult result;

    /**
     * The failure exception, if any.
     */
    @GuardedBy("mLock")
    private Exception exception;

    // region lock dependent
    @GuardedBy("mLock")
    private void checkComplete()
    {
        // getResult() before completion is an error, checked through Preconditions.checkState.
        Preconditions.checkState(this.completed, decode(0, 24, 4703));
    }

    /**
     * Used by setResult and setException, so a second completion throws a CompletionStateException
     * describing the existing outcome instead of overwriting it.
     */
    @GuardedBy("mLock")
    private void throwIfCompleted()
    {
        if (this.completed)
        {
            throw CompletionStateException.of(this);
        }
    }

    /**
     * Makes getResult on a cancelled task throw before the stored exception or result is looked
     * at.
     */
    @GuardedBy("mLock")
    private final void throwIfCancelled()
    {
        if (this.cancelled)
        {
            throw new CancellationException(decode(24, 49, 2870));
        }
    }
    // endregion

    // region helpers
    private final void dispatchIfDone()
    {
        // Only the completed check takes the lock; dispatch runs outside it, so listener callbacks
        // never run while this task's lock is held.
        synchronized (this.lock)
        {
            boolean ok = !this.completed;
            if (ok)
            {
                // An incomplete task keeps the new entry queued; the completing call's dispatch
                // will deliver it. If completion races with this check, ListenerQueue's running
                // flag lets the active dispatch loop pick up the entry.
                return;
            }
        }

        this.listeners.dispatch(this);
    }
    // endregion

    // region TaskCompletionSource
    public final boolean cancel()
    {
        // The first completion of any kind wins. Cancelling a task that already has a result or
        // exception returns false and changes nothing.
        synchronized (this.lock)
        {
            if (this.completed)
            {
                return false;
            }

            this.completed = true;
            this.cancelled = true;
        }

        this.listeners.dispatch(this);
        return true;
    }

    public final boolean trySetException(@NonNull Exception e)
    {
        // The null check comes before locking, so a null argument throws without marking the task
        // completed.
        Preconditions.checkNotNull(e, decode(49, 75, 4009));

        synchronized (this.lock)
        {
            if (this.completed)
            {
                return false;
            }

            this.completed = true;
            this.exception = e;
        }

        this.listeners.dispatch(this);
        return true;
    }

    /**
     * A null result is accepted; the task then counts as successful and getResult returns null.
     */
    public final boolean trySetResult(@Nullable TResult result)
    {
        synchronized (this.lock)
        {
            if (this.completed)
            {
                return false;
            }

            this.completed = true;
            this.result = result;
        }

        this.listeners.dispatch(this);
        return true;
    }
    // endregion

    // region Task
    @NonNull
    @Override
    public final Task<TResult> addOnCanceledListener(@NonNull Activity activity, @NonNull final CancelListener listener)
    {
        // Entries added with an Activity always use the main-thread executor. The same entry
        // object is both queued and tracked by the fragment, so clearing it at onStop silences the
        // queued copy too.
        final CancelDispatcher<TResult> listenerEntry = new CancelDispatcher<>(ExecutorProvider.wrap(TaskExecutors.MAIN_THREAD), listener);
        this.listeners.addListener(listenerEntry);

        final ListenerFragment fragment = ListenerFragment.forActivity(activity);
        fragment.addListener(listenerEntry);

        // Registration comes first, so a task that is already complete still delivers to this
        // listener right away.
        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCanceledListener(@NonNull CancelListener listener)
    {
        // Listeners added without an executor run on TaskExecutors.MAIN_THREAD.
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull final CancelListener listener)
    {
        this.listeners.addListener(new CancelDispatcher<>(ExecutorProvider.wrap(executor), listener));
        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull CompleteListener<TResult> listener)
    {
        final DispatchHolder<TResult> listenerEntry = new DispatchHolder<>(ExecutorProvider.wrap(TaskExecutors.MAIN_THREAD), listener);
        this.listeners.addListener(listenerEntry);

        final ListenerFragment fragment = ListenerFragment.forActivity(activity);
        fragment.addListener(listenerEntry);

        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCompleteListener(@NonNull CompleteListener<TResult> listener)
    {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull CompleteListener<TResult> listener)
    {
        // The entry's executor decides the thread on which the listener runs; the thread that
        // completes the task only triggers the dispatch.
        this.listeners.addListener(new DispatchHolder<>(ExecutorProvider.wrap(executor), listener));
        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull FailureListener listener)
    {
        final FailureListenerEntry<TResult> listenerEntry = new FailureListenerEntry<>(ExecutorProvider.wrap(TaskExecutors.MAIN_THREAD), listener);
        this.listeners.addListener(listenerEntry);

        final ListenerFragment fragment = ListenerFragment.forActivity(activity);
        fragment.addListener(listenerEntry);

        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull FailureListener listener)
    {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull FailureListener listener)
    {
        this.listeners.addListener(new FailureListenerEntry<>(ExecutorProvider.wrap(executor), listener));
        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull final SuccessListener<? super TResult> listener)
    {
        final SuccessListenerEntry<TResult> listenerEntry = new SuccessListenerEntry<>(ExecutorProvider.wrap(TaskExecutors.MAIN_THREAD), listener);
        this.listeners.addListener(listenerEntry);

        final ListenerFragment fragment = ListenerFragment.forActivity(activity);
        fragment.addListener(listenerEntry);

        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull SuccessListener<? super TResult> listener)
    {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener)
    {
        this.listeners.addListener(new SuccessListenerEntry<>(ExecutorProvider.wrap(executor), listener));
        dispatchIfDone();
        return this;
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation)
    {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation)
    {
        // The new task is returned at once and completed later by the queued entry, after this
        // task completes and the continuation has run.
        final TaskImpl<TContinuationResult> task = new TaskImpl<>();
        this.listeners.addListener(new ContinueWithCompletionListener<>(ExecutorProvider.wrap(executor), continuation, task));

        dispatchIfDone();
        return task;
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        final TaskImpl<TContinuationResult> task = new TaskImpl<>();
        // Same pattern as continueWith, except that the entry receives a continuation returning a
        // Task.
        this.listeners.addListener(new ChainedContinuationListener<>(ExecutorProvider.wrap(executor), continuation, task));

        dispatchIfDone();
        return task;
    }

    @Nullable
    @Override
    public final Exception getException()
    {
        // Returns null for a task that is incomplete, successful or cancelled; it does not check
        // completion.
        synchronized (this.lock)
        {
            return this.exception;
        }
    }

    @Override
    public final TResult getResult()
    {
        synchronized (this.lock)
        {
            // The checks run in a fixed order: incomplete gives IllegalStateException, then
            // cancelled gives CancellationException, then a stored exception is wrapped in
            // TaskExecutionException, and only then is the result returned. For example, a task
            // failed with an IOException throws TaskExecutionException with that IOException as
            // cause.
            checkComplete();
            throwIfCancelled();
            if (this.exception != null)
            {
                throw new TaskExecutionException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final <X extends Throwable> TResult getResult(@NonNull Class<X> aClass) throws X
    {
        synchronized (this.lock)
        {
            checkComplete();
            throwIfCancelled();
            // isInstance is false for a null exception, so successful tasks fall through to the
            // result. For example, with IOException.class, a stored FileNotFoundException is
            // thrown as it is, while an IllegalArgumentException is wrapped.
            if (aClass.isInstance(this.exception))
            {
                throw aClass.cast(this.exception);
            }
            if (this.exception != null)
            {
                throw new TaskExecutionException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCanceled()
    {
        // Read without the lock because cancelled is volatile; it becomes true in the same locked
        // step that sets completed.
        return this.cancelled; // Volatile
    }

    @Override
    public final boolean isComplete()
    {
        synchronized (this.lock)
        {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful()
    {
        synchronized (this.lock)
        {
            // Success needs all three conditions, so a cancelled task or a failed task with
            // completed set is never successful, while a null result still is.
            return this.completed && !this.cancelled && this.exception == null;
        }
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @NonNull
    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        // The continuation is applied only to a successful result. ContinuationRunnable turns a
        // failure of this task into a failure of the returned task, and a cancellation into its
        // cancellation.
        final TaskImpl<TContinuationResult> task = new TaskImpl<>();
        this.listeners.addListener(new ContinuationBridge<>(ExecutorProvider.wrap(executor), continuation, task));

        dispatchIfDone();
        return task;
    }
    // endregion

    // region TaskCompletionSource

    public final void setException(@NonNull Exception e)
    {
        // Unlike trySetException, a second completion throws instead of returning false.
        Preconditions.checkNotNull(e, decode(75, 101, 7100));

        synchronized (this.lock)
        {
            // The check runs before the assignment, so a rejected call leaves the first outcome
            // untouched.
            throwIfCompleted();

            this.completed = true;
            this.exception = e;
        }

        this.listeners.dispatch(this);
    }

    public final void setResult(@Nullable TResult result)
    {
        synchronized (this.lock)
        {
            // A second setResult, or a setResult after cancel or setException, throws
            // CompletionStateException and dispatches nothing.
            throwIfCompleted();

            this.completed = true;
            this.result = result;
        }

        this.listeners.dispatch(this);
    }
    // endregion

    // Decodes a slice of ENCODED, XOR-ing each element with the key.
    private static String decode(int start, int end, int key)
    {
        // XOR of each short with the key, cast to a char, giving end minus start characters.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++)
        {
            chars[index] = (char) (ENCODED[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Lifecycle callback attached to an activity that drops its registered listeners when onStop() is
     * invoked.
     */
    private static class ListenerFragment extends LifecycleCallback
    {
        /**
         * Character data for the tag under which the callback is registered and looked up.
         */
        private static short[] ENCODED = {2282, 2271, 2253, 2261, 2289, 2256, 2285, 2250, 2257, 2254, 2301, 2271, 2258,
                2258, 2268, 2271, 2269, 2261, 6423, 6434, 6448, 6440, 6412, 6445, 6416, 6455, 6444, 6451, 6400, 6434,
                6447, 6447, 6433, 6434, 6432, 6440};
        /**
         * Weak references keep the fragment from holding entries alive after the task drops them;
         * the list also serves as its own monitor.
         */
        private final List<WeakReference<ListenerEntry<?>>> pendingListeners;

        private ListenerFragment(LifecycleFragment fragment)
        {
            super(fragment);

            this.pendingListeners = new ArrayList<>();

            // Registers under a tag; this registration is what forActivity finds on later calls
            // for the same activity.
            mLifecycleFragment.addCallback(decode(0, 18, 2238), this);
        }

        public static ListenerFragment forActivity(Activity activity)
        {
            final LifecycleFragment fragment         = getFragment(activity);
            // An existing callback found under the tag is reused; otherwise a new one is built,
            // and its constructor registers it.
            final ListenerFragment  callbackFragment = fragment.getCallbackOrNull(decode(18, 36, 6467), ListenerFragment.class);
            return callbackFragment != null ? callbackFragment : new ListenerFragment(fragment);
        }

        @MainThread
        @Override
        public void onStop()
        {
            // Clears every entry still reachable, which for success and failure entries sets their
            // listener to null, so a later dispatch skips them. It then empties the list, so
            // entries added before this stop are never cleared twice.
            synchronized (this.pendingListeners)
            {
                for (final WeakReference<ListenerEntry<?>> weakRef : this.pendingListeners)
                {
                    final ListenerEntry<?> entry = weakRef.get();

                    if (entry != null)
                    {
                        entry.clear();
                    }
                }
                this.pendingListeners.clear();
            }
        }

        public final <T> void addListener(ListenerEntry<T> listener)
        {
            synchronized (this.pendingListeners)
            {
                // Only a weak reference is stored, so an entry already collected is simply skipped
                // at onStop.
                this.pendingListeners.add(new WeakReference<>(listener));
            }
        }

        // Decodes a slice of ENCODED, XOR-ing each element with the key.
        private static String decode(int start, int end, int key)
        {
            // XOR of each short with the key, cast to a char, giving end minus start characters.
            char[] chars = new char[end - start];
            for (int index = 0; index < end - start; index++)
            {
                chars[index] = (char) (ENCODED[start + index] ^ key);
            }
            return new String(chars);
        }
    }

}
