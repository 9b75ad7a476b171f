package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs tasks immediately in the current thread.
 */
final class DirectExecutor implements Executor
{
    /**
     * Executes the provided command immediately in the current thread.
     */
    @Override
    public final void execute(@NonNull Runnable command)
    {
        // The command runs synchronously, so any exception it throws propagates to the caller of
        // execute().
        command.run();
    }
}
