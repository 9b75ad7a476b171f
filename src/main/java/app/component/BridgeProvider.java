/*
 * Factory that builds a new WebContext from the application on every get(); any reuse depends on
 * how the caller wraps it.
 */
package app.component;

import android.app.Application;

public final class BridgeProvider implements Factory {

    private final Provider<Application> applicationProvider;

    public BridgeProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        WebContext bridge = new WebContext(application);
        return bridge;
    }
}
