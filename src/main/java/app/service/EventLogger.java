/*
 * Passes the type and value unchanged to the given reporter's onEvent. A null reporter throws
 * NullPointerException.
 */
package app.service;

import android.content.Context;

import app.report.Reporter;

/**
 * Hands one event of the given type to the reporter.
 */
public class EventLogger {

    public static void logEvent(Context context, int type, Reporter reporter, String value) {
        reporter.onEvent(type, value);
    }
}
