/*
 * For ten seconds after install, calls to one NotificationManager method are skipped. install
 * records a deadline in the static sTimestamp and hooks the method, which is found by a decoded
 * name, through Hooking.pineHook. The hook's beforeCall runs before every call and sets a null
 * result while elapsed realtime is before the deadline, so the original body does not run. After
 * the deadline, calls pass through unchanged.
 */
package com.ralralor.appcloner.classes;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.ralralor.appcloner.classes.util.Log;
import com.ralralor.appcloner.classes.util.ReflectionUtil;
import com.ralralor.appcloner.hooking.Hooking;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;

public class PreventCancelingAllNotificationsOnStart {
    private static final String TAG = PreventCancelingAllNotificationsOnStart.class.getSimpleName();

    private static long sTimestamp;

    public static void install(final Context context) {
        Log.i(TAG, decodePreventCancelingString(0, 9, 13640));
        // The deadline uses elapsedRealtime, which counts up from boot and is not changed by
        // wall-clock adjustments. For example, at 5,000 ms since boot the deadline is 15,000 ms.
        sTimestamp = SystemClock.elapsedRealtime() + 10 * 1000;

        try {
            // The method is looked up by name alone. Any Throwable from the lookup or the hooking,
            // including a failed lookup, is logged, and install returns without a hook.
            Hooking.pineHook(ReflectionUtil.findMethodByParameterTypes(NotificationManager.class, decodePreventCancelingString(9, 18, 12881)), new MethodHook() {
                private static short[] hookStrings = {23378, 23381, 23382, 23391, 23362, 23381, 23411, 23377, 23388, 23388, 23307,
                        23312, 23379, 23377, 23390, 23379, 23381, 23388, 23409, 23388, 23388, 23307, 23312, 23360,
                        23362, 23381, 23366, 23381, 23390, 23364, 23385, 23390, 23383, 23312, 23379, 23377, 23390,
                        23379, 23381, 23388, 23385, 23390, 23383, 23312, 23377, 23388, 23388, 23312, 23390, 23391,
                        23364, 23385, 23382, 23385, 23379, 23377, 23364, 23385, 23391, 23390, 23363};

                @Override
                public void beforeCall(Pine.CallFrame callFrame) {
                    // sTimestamp is static, so a later install call moves the deadline for the
                    // hook that already exists.
                    if (SystemClock.elapsedRealtime() < sTimestamp) {
                        // Setting a result in beforeCall skips the original method; for example, a
                        // call at 12,000 ms against a 15,000 ms deadline returns null and is only
                        // logged.
                        callFrame.setResult(null);

                        Log.i(TAG, decodeHookString(0, 61, 23344));
                    }
                }

                // Same XOR decoding over hookStrings, used here for a single range from 0 to 61.
                private static String decodeHookString(int start, int end, int key) {
                    char[] chars = new char[end - start];
                    for (int index = 0; index < end - start; index++) {
                        chars[index] = (char) (hookStrings[start + index] ^ key);
                    }
                    return new String(chars);
                }
            });

        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    private static short[] preventCancelingStrings = {
            13601, 13606, 13627, 13628, 13609, 13604, 13604, 13683, 13672, 12850, 12848, 12863, 12850, 12852, 12861, 12816, 12861, 12861
    };

    /**
     * Decodes the range [start, end) of preventCancelingStrings with key; only ranges 0–9 and 9–18
     * are used.
     */
    private static String decodePreventCancelingString(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (key ^ preventCancelingStrings[start + index]);
        }
        return new String(chars);
    }
}
