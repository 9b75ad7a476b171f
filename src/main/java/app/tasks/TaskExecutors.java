/*
 * Shared executors for tasks. MAIN_THREAD posts each runnable to a handler built on the main
 * looper. DIRECT is package-private, and Tasks uses it when it registers completion listeners.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.async.MainHandler;

public final class TaskExecutors
{

    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    static final Executor DIRECT = new DirectExecutor();

    private TaskExecutors()
    {
    }

    private static final class MainThreadExecutor implements Executor
    {

        /**
         * Built once with the main looper, so every post lands on the main thread's queue whatever
         * thread calls execute.
         */
        private final Handler handler = new MainHandler(Looper.getMainLooper());

        public MainThreadExecutor()
        {
        }

        @Override
        public final void execute(@androidx.annotation.NonNull Runnable runnable)
        {
            handler.post(runnable);
        }
    }
}
