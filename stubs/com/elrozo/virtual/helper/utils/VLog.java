/* Stand-in for the virtual-app engine's log helper: formats and writes to android.util.Log while OPEN_LOG is on. */
package com.elrozo.virtual.helper.utils;

import android.util.Log;

public final class VLog {
    public static boolean OPEN_LOG = true;

    public static void d(String tag, String msg, Object... args) {
        if (OPEN_LOG) Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        if (OPEN_LOG) Log.i(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        if (OPEN_LOG) Log.w(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        if (OPEN_LOG) Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }
}
