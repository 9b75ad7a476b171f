/*
 * Stand-in for the virtual-app engine's host glue: attachContext() prepares the base context the
 * engine runs in, and initialize() hands it the application. On the Android host no hidden-API
 * restriction applies, so the context is used as it is.
 */
package support.context.helper;

import android.app.Application;
import android.content.Context;

public final class AppHelper {
    private static Application application;

    public static Context attachContext(Context base) {
        return base;
    }

    public static void initialize(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
