/*
 * Hook that takes an executor and returns one to use instead.
 */
package app.tasks;

import java.util.concurrent.Executor;

public interface ExecutorDecorator
{
    Executor decorate(Executor executor);
}
