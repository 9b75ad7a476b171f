/*
 * Factory that builds a new ConfigStore on every get() from the application, an AdSession and an
 * Executor, each taken from its provider at that moment.
 */
package app.component;

import android.app.Application;

import java.util.concurrent.Executor;

public final class StoreProvider implements Factory {
    private final Provider<AdSession> preferencesProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Executor> executorProvider;

    public StoreProvider(Provider<Application> applicationProvider, Provider<AdSession> preferencesProvider, Provider<Executor> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so each call resolves all three providers again.
        Application application = applicationProvider.get();
        AdSession preferences = preferencesProvider.get();
        Executor executor = executorProvider.get();
        return new ConfigStore(application, preferences, executor);
    }
}
