/*
 * Keeps the analytics settings the app hands over at start as static fields. It also answers two
 * switches: debug logging follows Logger2.enabled, and the disabled check always gives false.
 */
package app;

import android.content.Context;

import app.check.Logger2;

/**
 * The analytics settings the app hands over when it starts the SDK, and the switches read from
 * them.
 */
public class AppConstants {
    /** The app's key with the analytics service; empty until the app sets it. */
    public static String appKey;
    /** The store channel the app reports; empty until the app sets it. */
    public static String channel;

    /** Detailed diagnostics are logged while the SDK's logger is switched on. */
    public static boolean isDebugLogEnabled() {
        // Logger2.enabled is read on every call, so a change to it takes effect at once.
        return Logger2.enabled;
    }

    /** Whether the app turned the SDK off; this build has no such switch, so never. */
    public static boolean isDisabled(Context context) {
        return false;
    }
}
