/*
 * Logs a throwable at warning level under this class's tag through the runtime's Log wrapper, and
 * does nothing else with it.
 */
package com.ralralor.appcloner.classes;

import com.ralralor.appcloner.classes.util.Log;

/**
 * Takes note of a throwable that a hooked call ended with; the throwable itself goes on to the
 * caller unchanged.
 */
public class CrashHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();

    public static void handleThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
