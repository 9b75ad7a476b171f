/*
 * Passes every executor used for task listeners through one static decorator, which starts as the
 * identity.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ExecutorProvider
{
    private static final ExecutorDecorator identityWrapper = executor -> executor;
    /**
     * With the identity decorator, wrap returns the very executor it was given.
     */
    private static       ExecutorDecorator wrapper         = identityWrapper;

    public static Executor wrap(Executor executor)
    {
        return wrapper.decorate(executor);
    }
}
