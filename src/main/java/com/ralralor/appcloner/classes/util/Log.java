/*
 * Passes info messages and warnings with a throwable straight to android.util.Log.
 */
package com.ralralor.appcloner.classes.util;

/**
 * The cloner runtime's log: info lines and caught throwables, under the calling class's tag.
 */
public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, Throwable t) {
        android.util.Log.w(tag, t);
    }
}
