/*
 * Wraps an Executor. execute bundles the two optional strings and the handler array into a
 * SignalDispatchTask and submits it, so the thread and the timing of the task depend entirely on
 * the wrapped executor.
 */
package app.component;

import androidx.annotation.Nullable;
import androidx.annotation.d_2;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    private final Executor executor;

     TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @d_2

    public final Executor getExecutor() {
        return executor;
    }

    @d_2

    public final void execute(@Nullable String first, @Nullable String second, ActionHandler... handlers) {
        // The handler array is passed as given. Calling with no handlers still submits a task,
        // holding an empty array.
        executor.execute(new SignalDispatchTask(first, second, handlers));
    }
}
