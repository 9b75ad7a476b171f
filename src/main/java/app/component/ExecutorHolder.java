/*
 * Holds one shared HandlerProvider, created when the class loads.
 */
package app.component;

final class ExecutorHolder {
    static final HandlerProvider HANDLER_PROVIDER = new HandlerProvider();
}
