/*
 * Debug helpers whose checks return fixed values: isAllowed always returns false and buildPayload
 * always returns null. showErrorToast shows a long toast from a new thread that runs its own
 * Looper, logs an error line and returns null. All shown and logged text is rebuilt at runtime
 * from XOR-masked short arrays.
 */
package app.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.service.ServerResponse;

import org.json.JSONObject;

public class DebugHelper {


    private static boolean debugMode = false;

    public static String sdkName = null;

    public static void setDebugMode(boolean debugMode) {
        DebugHelper.debugMode = debugMode;
    }

    public static boolean isAllowed(Context context, ServerResponse.ResponseCode code) {
        return false;
    }

    public static Context appContext = null;

    public JSONObject buildPayload(Context vContext, JSONObject header, JSONObject body, String logtype) {
        return null;

    }


    /**
     * Returns null at once, before the toast appears, and Log.e runs on the caller's thread.
     * vContext must be non-null; a null would throw inside run, where the catch swallows it.
     */
    public JSONObject showErrorToast(final Context vContext) {
        new Thread() {
            // A table of its own for the anonymous thread, read by the inner decodeChars, which
            // shadows the outer one inside run.
            private static short[] encodedChars = {
                    -3862, -8368, -9772, -5658, -1661, -22743, -22722, -22749, -22722, -22680,
                    -10920, -16324, -5675, -15809, -15343, -22746, -22722, -22750, -22722, -22752, -2854, -15900, 15816,
                    -10920, -16324, -15176, 14097, -22717, -22700, -22693, -26863, -22745, -22722, -22751, -22722,
                    -22752, -2854, -15900, 15816, -10920, -16324, -2794, -5701, -22717, -22700, -22693, -26862
            };

            @Override
            public void run() {
                // A toast needs a Looper on the thread that shows it, so this thread prepares one,
                // shows the toast and loops until the delayed quitSafely fires. Any failure is
                // swallowed.
                try {
                    Looper.prepare();
                    Toast.makeText(vContext.getApplicationContext(),
                            decodeChars(0, 47, -22768), Toast.LENGTH_LONG).show();
                    // A long toast shows for 3.5 s; the Looper then quits, so that loop() returns
                    // and the thread ends.
                    new Handler().postDelayed(Looper.myLooper()::quitSafely, 4000);
                    Looper.loop();
                } catch (Throwable ignored) {
                }
            }

            private static String decodeChars(int i2, int i3, int i4) {
                char[] cArr = new char[(i3 - i2)];
                for (int i5 = 0; i5 < i3 - i2; i5++) {
                    cArr[i5] = (char) (encodedChars[i2 + i5] ^ i4);
                }
                return new String(cArr);
            }
        }.start();
        // The tag comes from entries 0 to 4 and the message from entries 5 to 51 of the outer
        // table.
        Log.e(decodeChars(0, 5, 2160), decodeChars(5, 52, 953));

        return null;
    }

    private static short[] encodedChars = {
            2085, 2109, 2108, 2079, 2071, 21571, 31737, 32125, 19791, 23850, 896, 919, 906, 919,
            961, 29169, 25749, 19836, 26262, 24760, 911, 919, 907, 919, 905, 20595, 25933, -26271, 29169, 25749, 24593,
            -27720, 1002, 1021, 1010, 13240, 910, 919, 904, 919, 905, 20595, 25933, -26271, 29169, 25749, 20927, 19730,
            1002, 1021, 1010, 13243, 9420, 9428, 9418, 9429, 9436, 9463, 9455, 9468, 9461, 9462, 9449, 9468, 9435, 9452,
            9456, 9461, 9469
    };


    /**
     * Same scheme as the inner decoder: the end index is exclusive and each entry is XORed with
     * i4.
     */
    private static String decodeChars(int i2, int i3, int i4) {
        char[] cArr = new char[(i3 - i2)];
        for (int i5 = 0; i5 < i3 - i2; i5++) {
            cArr[i5] = (char) (encodedChars[i2 + i5] ^ i4);
        }
        return new String(cArr);
    }


    /**
     * Declared after encodedChars so that the array is already filled when this initializer runs.
     */
    private static String errorTag = decodeChars(52, 69, 9369);
}
