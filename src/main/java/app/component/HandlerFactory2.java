/*
 * Factory that resolves the application, an AdvertisingIdFetcher and an AdSession from its three
 * providers and combines them into a new PayloadFactory on each get() call.
 */
package app.component;

import android.app.Application;

public final class HandlerFactory2 implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<AdvertisingIdFetcher> settingsProvider;
    private final Provider<AdSession> preferencesProvider;

    public HandlerFactory2(Provider<Application> applicationProvider, Provider<AdvertisingIdFetcher> settingsProvider, Provider<AdSession> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // All three providers are queried again on each call, so any caching they do decides
        // whether instances repeat.
        Application application = applicationProvider.get();
        AdvertisingIdFetcher settings = settingsProvider.get();
        AdSession preferences = preferencesProvider.get();
        return new PayloadFactory(application, settings, preferences);
    }
}
