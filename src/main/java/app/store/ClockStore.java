/*
 * Reads a string from the app's private analytics_store preferences file.
 */
package app.store;

import android.content.Context;

/**
 * The SDK's stored values (its app key, first-start marks, ...), in one preferences file of the
 * app.
 */
public class ClockStore {
    private static final String PREFERENCES_NAME = "analytics_store";

    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent. getSharedPreferences hands back the same
        // cached instance for a name, so repeated calls do not reload the file.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
