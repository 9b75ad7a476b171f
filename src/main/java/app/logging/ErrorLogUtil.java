/*
 * Passes the priority (for example Log.ERROR) and the message straight to Log.println, tagged with
 * LogHelper.defaultTag.
 */
package app.logging;

import android.util.Log;

/**
 * Writes one SDK message at the given android.util.Log priority, under the SDK's log tag.
 */
public class ErrorLogUtil {

    public static void log(int priority, String msg) {
        Log.println(priority, LogHelper.defaultTag, msg);
    }
}
