/*
 * Builds a new Options object from the Application supplied by its provider. The provider is asked
 * again on every get call.
 */
package app.component;

import android.app.Application;

public final class AppStateFactory implements Factory {
   private final Provider<Application> applicationProvider;

     public AppStateFactory(Provider<Application> provider) {

        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new Options(application);
    }
}
