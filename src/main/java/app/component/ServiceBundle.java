/*
 * Groups a TaskExecutor, a ConfigStore and an AdSession in final fields set once in the
 * constructor.
 */
package app.component;

final class ServiceBundle {
    final TaskExecutor config;
    final ConfigStore store;
    final AdSession session;

    ServiceBundle(TaskExecutor config, ConfigStore store, AdSession session) {
        this.config = config;
        this.store = store;
        this.session = session;
    }
}
