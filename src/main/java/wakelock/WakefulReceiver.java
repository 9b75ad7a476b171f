/*
 * Abstract receiver base whose static finishWakefulIntent closes out a wakeful intent. A null
 * intent returns false at once. With a context, the intent goes to d_2; without one, a warning
 * naming the intent's URI is logged instead. In both non-null cases the result comes from
 * a.q.b.a_2.b(intent).
 */
package wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.internal.y;

@com.google.android.gms.common.annotation.a_2
@y
public abstract class WakefulReceiver extends a.q.b.a_2 {
    /**
     * Used only as the log tag for the missing-context warning.
     */
    private static String TAG = "GCoreWakefulBroadcastReceiver";
    private static short[] ENCODED_CHARS = new short[]{708, 712, 713, 723, 706, 735, 723, 647, 724, 719, 712, 722, 715, 707, 713, 640, 723, 647, 709, 706, 647, 713, 722, 715, 715, 649, 647, 718, 713, 723, 706, 713, 723, 669, 647};

    @SuppressLint("UnwrappedWakefulBroadcastReceiver")
    @com.google.android.gms.common.annotation.a_2
    public static boolean finishWakefulIntent(Context context, Intent intent) {
        boolean handled = false;
        if (intent == null) {
            // Returns before any d_2 call or logging, so a null intent has no side effects.
            return handled;
        }
        if (context != null) {
            com.google.android.gms.common.stats.d_2.a().f(context, intent);
        }
        else {
            String value = WakefulReceiver.TAG;
            String prefix = decodeString(0, 35, 679);
            // toUri(0) encodes the intent without extra flags. Both branches below produce the
            // same text, even when the URI is empty.
            String uri = String.valueOf(intent.toUri(0));
            if (uri.length() != 0) {
                prefix = prefix.concat(uri);
            }
            else {
                prefix = new String(prefix);
            }
            Log.w(value, prefix);
        }
        // Runs whether or not a context was given, so the missing-context case is logged and then
        // still finished.
        return a.q.b.a_2.b(intent);
    }

    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (ENCODED_CHARS[start + index] ^ key);
        }
        return new String(chars);
    }
}
