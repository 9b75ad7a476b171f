/*
 * Holds one shared ExecutorProvider, created when the class loads.
 */
package app.component;

final class ProviderHolder {
    static final ExecutorProvider EXECUTOR_PROVIDER = new ExecutorProvider();
}
