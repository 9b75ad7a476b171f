/*
 * Runs tasks on a pool of at most one named thread, or directly on the caller when the caller is
 * that thread. The thread factory names each thread from the given name, a decoded separator and a
 * counter that starts at 1. It also records the thread it created, so execute can recognise calls
 * made from it.
 */
package app.component;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class ThreadExecutor implements Executor {
    private final ThreadPoolExecutor pool;
    /**
     * The counter only grows, so a thread that replaces one that timed out gets the next number.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private WeakReference<Thread> ownerThread = new WeakReference<>(null);

    ThreadExecutor(final String name) {
        final ThreadFactory threadFactory = runnable -> {
            final int threadId = threadCounter.getAndIncrement();

            // The capacity is the name length plus 13 to leave room for the separator and the
            // counter; String.valueOf turns a null name into "null".
            final String threadName = new StringBuilder(String.valueOf(name).length() + 13).append(name)
                    .append(decodeString(0, 2, 4931)).append(threadId).toString();

            final Thread createdThread = new Thread(runnable, threadName);
            ownerThread = new WeakReference<>(createdThread);
            return createdThread;
        };
        // One core thread, a maximum of one and an unbounded queue make tasks run one at a time in
        // submission order; because core timeout is allowed, the idle thread ends after 30 seconds
        // and a new one is created for the next task.
        pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        // Tasks submitted from the pool's own thread run inline.
        if (Thread.currentThread() == ownerThread.get()) {
            runnable.run();
        } else {
            pool.execute(runnable);
        }
    }

    private static short[] encodedStrings = {4963, 4960};

    // XOR-decodes a slice of encodedStrings.
    private static String decodeString(int start, int end, int xor) {
        char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            charArray[i] = (char) (encodedStrings[start + i] ^ xor);
        }
        return new String(charArray);
    }
}
