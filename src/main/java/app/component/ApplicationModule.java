/*
 * Builds a new AdSession from the provider's Application on every get call; nothing is cached.
 */
package app.component;

import android.app.Application;

public final class ApplicationModule implements Factory {
    private final Provider<Application> applicationProvider;

    public ApplicationModule(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        return new AdSession(applicationProvider.get());
    }
}
