/*
 * Holds the Application given to setApplication and, on build, creates an AppComponent2 from it,
 * so setApplication has to come first; both steps check the application through Preconditions.
 */
package app.component;

import android.app.Application;

final class AppComponentBuilder implements AppComponent.Builder {
    private Application application;

    @Override
    public final AppComponent.Builder setApplication(Application application) {
        this.application = (Application) Preconditions.requireNonNull(application);
        return this;
    }

    @Override
    public final AppComponent build() {
        Preconditions.requireNonNullOfClass(application, Application.class);
        return new AppComponent2(application);
    }
}
