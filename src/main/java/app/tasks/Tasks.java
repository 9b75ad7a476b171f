/*
 * Static helpers for creating, waiting on and combining tasks. The factories build a TaskImpl and
 * either finish it at once or let a CallableRunnable finish it on an executor. await blocks a
 * non-main thread on a CountDownLatch that is released by whichever outcome the task reports.
 * whenAll attaches one shared AllTasksListener to every task and finishes its own TaskImpl once
 * the counts add up. whenAllComplete and whenAllSuccess chain a continuation onto that task to
 * build their lists, and waiting and combining both register listeners through
 * addCompletionListeners.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

public final class Tasks
{

    private Tasks()
    {
    }

    /**
     * Returns at once if the task is already complete. Otherwise it registers a BlockingListener
     * and parks until a success, failure or cancel callback releases it. Either way it reads the
     * outcome through getResult, which throws on failure or cancellation.
     */
    public static <TResult> TResult await(@androidx.annotation.NonNull Task<TResult> task)
            throws ExecutionException, InterruptedException
    {
        // This check runs before the null check, so on the main thread it throws
        // IllegalStateException even for a null task.
        checkNotMainThread();
        Preconditions.checkNotNull(task, decodeString(0, 21, 7446));
        if (task.isComplete())
        {
            return getResult(task);
        } else
        {
            BlockingListener listener = new BlockingListener();
            addCompletionListeners(task, listener);
            listener.await();
            return getResult(task);
        }
    }

    public static <TResult> TResult await(@androidx.annotation.NonNull Task<TResult> task, long timeout, @androidx.annotation.NonNull TimeUnit timeUnit)
            throws ExecutionException, InterruptedException, TimeoutException
    {
        checkNotMainThread();
        Preconditions.checkNotNull(task, decodeString(21, 42, 2060));
        Preconditions.checkNotNull(timeUnit, decodeString(42, 67, 2623));
        if (task.isComplete())
        {
            return getResult(task);
        }
        BlockingListener listener = new BlockingListener();
        addCompletionListeners(task, listener);
        // A false result means the time ran out before any callback arrived. Nothing cancels the
        // task, and a TimeoutException follows.
        if (listener.await(timeout, timeUnit))
        {
            return getResult(task);
        } else
        {
            throw new TimeoutException(decodeString(67, 93, 7068));
        }
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static <TResult> Task<TResult> call(@androidx.annotation.NonNull Callable<TResult> callable)
    {
        // Defaults to MAIN_THREAD, so the callable is queued on the main thread.
        return call(TaskExecutors.MAIN_THREAD, callable);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static <TResult> Task<TResult> call(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull Callable<TResult> callable)
    {
        // Both arguments are checked before any TaskImpl exists, so a null executor or callable
        // throws without producing a task.
        Preconditions.checkNotNull(executor, decodeString(93, 118, 740));
        Preconditions.checkNotNull(callable, decodeString(118, 143, 4810));
        // Depending on the executor, the task may be returned before the callable has run.
        // CallableRunnable completes it whenever the executor runs it.
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        executor.execute(new CallableRunnable(taskCompletionSource, callable));
        return taskCompletionSource;
    }

    /**
     * forCanceled, forException and forResult each return a task that is already finished with the
     * given outcome. forResult also accepts null.
     */
    @androidx.annotation.NonNull
    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        taskCompletionSource.cancel();
        return taskCompletionSource;
    }

    @androidx.annotation.NonNull
    public static <TResult> Task<TResult> forException(@androidx.annotation.NonNull Exception exception) {
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        taskCompletionSource.setException(exception);
        return taskCompletionSource;
    }

    @androidx.annotation.NonNull
    public static <TResult> Task<TResult> forResult(TResult tResult)
    {
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        taskCompletionSource.setResult(tResult);
        return taskCompletionSource;
    }

    @androidx.annotation.NonNull
    public static Task<Void> whenAll(@androidx.annotation.Nullable Collection<? extends Task<?>> tasks)
    {
        if (tasks != null && !tasks.isEmpty())
        {
            // Every element is checked before any listener is attached. A null element therefore
            // throws NullPointerException without leaving listeners on the tasks before it.
            for (Task<?> task : tasks)
            {
                Objects.requireNonNull(task, decodeString(143, 170, 8326));
            }
            TaskImpl<Void> taskCompletionSource = new TaskImpl<Void>();
            // The expected total is the collection size, so a task listed twice gets two listeners
            // and is counted twice, and the total stays reachable. For example, three tasks where
            // one fails, one is canceled and one succeeds finish as a failure, because
            // checkCompletion tests for an exception before the cancel flag.
            AllTasksListener resultMultiListener = new AllTasksListener(tasks.size(), taskCompletionSource);
            for (Task<?> task : tasks)
            {
                addCompletionListeners(task, resultMultiListener);
            }
            return taskCompletionSource;
        }
        // A null or empty collection yields a task already finished with a null result.
        return forResult(null);
    }

    @androidx.annotation.NonNull
    public static Task<Void> whenAll(@androidx.annotation.Nullable Task<?>... tasks)
    {
        if (tasks == null || tasks.length == 0)
        {
            // A null array has to be caught here, since Arrays.asList would throw on it.
            return forResult(null);
        }
        return whenAll(Arrays.asList(tasks));
    }

    @androidx.annotation.NonNull
    public static Task<List<Task<?>>> whenAllComplete(@androidx.annotation.Nullable Collection<? extends Task<?>> tasks)
    {
        if (tasks == null || tasks.isEmpty())
        {
            return forResult(Collections.emptyList());
        } else
        {
            // After whenAll, TaskListContinuation returns the input tasks themselves as a list, so
            // callers inspect each task's own outcome.
            return whenAll(tasks).continueWithTask(new TaskListContinuation(tasks));
        }
    }

    @androidx.annotation.NonNull
    public static Task<List<Task<?>>> whenAllComplete(@androidx.annotation.Nullable Task<?>... tasks)
    {
        // Same empty handling as the collection form, applied before Arrays.asList can see a null
        // array.
        if (tasks == null || tasks.length == 0)
        {
            return forResult(Collections.emptyList());
        } else
        {
            return whenAllComplete(Arrays.asList(tasks));
        }
    }

    @androidx.annotation.NonNull
    public static <TResult> Task<List<TResult>> whenAllSuccess(@androidx.annotation.Nullable Collection<? extends Task<?>> tasks)
    {
        if (tasks == null || tasks.isEmpty())
        {
            return forResult(Collections.emptyList());
        } else
        {
            // ListResultContinuation reads getResult from each input in collection order, so the
            // list matches the tasks position by position.
            return whenAll(tasks).continueWith(new ListResultContinuation(tasks));
        }
    }

    @androidx.annotation.NonNull
    public static <TResult> Task<List<TResult>> whenAllSuccess(@androidx.annotation.Nullable Task<?>... tasks)
    {
        if (tasks == null || tasks.length == 0)
        {
            return forResult(Collections.emptyList());
        } else
        {
            return whenAllSuccess(Arrays.asList(tasks));
        }
    }

    /**
     * The order matters. Success returns the result and cancellation throws CancellationException.
     * Any other state is treated as failure and wrapped in ExecutionException with getException as
     * the cause.
     */
    private static <TResult> TResult getResult(@androidx.annotation.NonNull Task<TResult> task) throws ExecutionException
    {
        if (task.isSuccessful())
        {
            return task.getResult();
        }
        if (task.isCanceled())
        {
            throw new CancellationException(decodeString(170, 194, 8180));
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Registers the one listener on all three outcome channels, each through TaskExecutors.DIRECT
     * rather than the main-thread executor. All three are needed because any one of them can end
     * the task.
     */
    private static <T> void addCompletionListeners(Task<T> task, CompletionListener<? super T> listener)
    {
        Executor executor = TaskExecutors.DIRECT;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.addOnCanceledListener(executor, listener);
    }

    // Blocking waits would stall the UI, so await refuses the main thread.
    private static void checkNotMainThread() {
        // Looper.myLooper returns null on a thread without a looper, and null never equals the
        // main looper, so plain worker threads pass.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    // XOR-decodes encodedChars[offset, length) with the given key
    private static String decodeString(int offset, int length, int cipher) {
        // The second argument is an exclusive end index. For example, (21, 42) reads indices 21
        // through 41, which is 21 characters.
        char[] result = new char[length - offset];
        for (int i = 0; i < length - offset; i++) {
            result[i] = (char)(Tasks.encodedChars[offset + i] ^ cipher);
        }
        return new String(result);
    }
    private static short[] encodedChars = {7490, 7543, 7525, 7549, 7478, 7547, 7523, 7525, 7522, 7478, 7544, 7545, 7522, 7478, 7540, 7539, 7478, 7544, 7523, 7546, 7546, 2136, 2157, 2175, 2151, 2092, 2145, 2169, 2175, 2168, 2092, 2146, 2147, 2168, 2092, 2158, 2153, 2092, 2146, 2169, 2144, 2144, 2667, 2646, 2642, 2650, 2666, 2641, 2646, 2635, 2591, 2642, 2634, 2636, 2635, 2591, 2641, 2640, 2635, 2591, 2653, 2650, 2591, 2641, 2634, 2643, 2643, 7112, 7157, 7153, 7161, 7160, 7100, 7155, 7145, 7144, 7100, 7147, 7165, 7157, 7144, 7157, 7154, 7163, 7100, 7162, 7155, 7150, 7100, 7112, 7165, 7151, 7159, 673, 668, 641, 647, 657, 656, 651, 662, 708, 649, 657, 663, 656, 708, 650, 651, 656, 708, 646, 641, 708, 650, 657, 648, 648, 4745, 4779, 4774, 4774, 4776, 4779, 4777, 4769, 4842, 4775, 4799, 4793, 4798, 4842, 4772, 4773, 4798, 4842, 4776, 4783, 4842, 4772, 4799, 4774, 4774, 8424, 8435, 8426, 8426, 8358, 8434, 8423, 8437, 8429, 8437, 8358, 8423, 8436, 8419, 8358, 8424, 8425, 8434, 8358, 8423, 8421, 8421, 8419, 8438, 8434, 8419, 8418, 8096, 8085, 8071, 8095, 8148, 8093, 8071, 8148, 8085, 8088, 8070, 8081, 8085, 8080, 8077, 8148, 8087, 8085, 8090, 8087, 8081, 8088, 8081, 8080};

    /**
     * Merges the three outcome interfaces so one object can be passed to addCompletionListeners.
     */
    interface CompletionListener<T>
            extends CancelListener, FailureListener, SuccessListener<T>
    {
    }

    /**
     * Tallies outcomes from every task of one whenAll call. It finishes completionSource once the
     * success, failure and cancel counts together reach totalCount.
     */
    private static final class AllTasksListener implements CompletionListener {

        private static short[] encodedChars = {6564, 6635, 6641, 6640, 6564, 6635, 6626, 6564, 1002, 959, 932, 942, 943, 952, 934, 947, 931, 932, 941, 1002, 958, 939, 953, 929, 953, 1002, 940, 939, 931, 934, 943, 942};
        /**
         * Every counter and flag is read and written only inside synchronized(lock), so concurrent
         * callbacks cannot lose an increment or see a half-updated state.
         */
        @GuardedBy("mLock")
        private int successCount;
        @GuardedBy("mLock")
        private int failureCount;
        @GuardedBy("mLock")
        private int cancelCount;
        /**
         * Holds the most recently reported failure. Each onFailure overwrites it, so with several
         * failures the cause is the last one to arrive.
         */
        @GuardedBy("mLock")
        private Exception exception;
        @GuardedBy("mLock")
        private boolean hasCancellation;
        private final Object lock = new Object();
        private final int totalCount;
        private final TaskImpl<Void> completionSource;

        public AllTasksListener(int totalCount, TaskImpl<Void> completionSource)
        {
            this.totalCount = totalCount;
            this.completionSource = completionSource;
        }

        @GuardedBy("mLock")
        private final void checkCompletion()
        {
            // Runs after every callback, and does nothing until the last one makes the sum equal
            // the total. A failure wins over a cancellation, and only when neither occurred does
            // the task succeed with null.
            if (successCount + this.failureCount + cancelCount == totalCount)
            {
                if (exception != null)
                {
                    TaskImpl<Void> taskCompletionSource = completionSource;
                    int i = failureCount;
                    int j = totalCount;
                    // The message joins the failure count and the total with two fragments from
                    // encodedChars, for example 2 failures out of 5 tasks, and the last exception
                    // becomes the cause. The value 54 is only the builder's starting capacity.
                    taskCompletionSource.setException(new ExecutionException((new StringBuilder(54)).append(i).append(decodeString(0, 8, 6532)).append(j).append(decodeString(8, 32, 970)).toString(), exception));
                    return;
                }
                if (hasCancellation)
                {
                    completionSource.cancel();
                    return;
                }
                completionSource.setResult(null);
            }
        }

        @Override
        public final void onSuccess(Object object)
        {
            synchronized (lock)
            {
                successCount++;
                checkCompletion();
            }
        }

        @Override
        public final void onCancel()
        {
            synchronized (lock)
            {
                cancelCount++;
                hasCancellation = true;
                checkCompletion();
            }
        }

        @Override
        public final void onFailure(@androidx.annotation.NonNull Exception exception)
        {
            synchronized (lock)
            {
                failureCount++;
                this.exception = exception;
                checkCompletion();
            }
        }

        // XOR-decodes encodedChars[offset, length) with the given key
        private static String decodeString(int offset, int length, int cipher) {
            char[] result = new char[length - offset];
            for (int i = 0; i < length - offset; i++) {
                result[i] = (char)(AllTasksListener.encodedChars[offset + i] ^ cipher);
            }
            return new String(result);
        }
    }

    private static final class BlockingListener implements CompletionListener
    {

        /**
         * The count is one, so the first outcome callback opens the latch for good and later
         * countDown calls change nothing.
         */
        private final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(Object object)
        {
            latch.countDown();
        }

        @Override
        public final void onCancel()
        {
            latch.countDown();
        }

        public final void await()
                throws InterruptedException
        {
            latch.await();
        }

        @Override
        public final void onFailure(@androidx.annotation.NonNull Exception exception)
        {
            latch.countDown();
        }

        /**
         * Returns false if the timeout passes while the latch is still closed.
         */
        public final boolean await(long timeout, TimeUnit timeUnit)
                throws InterruptedException
        {
            return latch.await(timeout, timeUnit);
        }
    }
}
