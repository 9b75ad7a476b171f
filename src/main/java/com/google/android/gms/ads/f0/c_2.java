/*
 * Reads a private SharedPreferences file through typed getters that never throw. The constructor
 * resolves a context with k_2.i and opens the file whose name is in the table. If that gives null,
 * or anything throws, the field stays null and each getter returns its fallback value. Each getter
 * also catches Throwable and logs a warning, using its own tag and message from the table.
 */
package com.google.android.gms.ads.f0;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.k_2;

public final class c_2 {

    /**
     * This is null when no context was resolved or when opening failed; all three getters test it
     * before reading.
     */
    private SharedPreferences a;

    public c_2(Context context) {
        SharedPreferences sharedPreferences;
        try {
            // A null result here is handled as having no preferences, not as an error.
            Context resolvedContext = k_2.i(context);
            if (resolvedContext == null) {
                sharedPreferences = null;
            } else {
                // Mode 0 is Context.MODE_PRIVATE, so the file belongs only to the calling app.
                sharedPreferences = resolvedContext.getSharedPreferences($(0, 16, 4110), 0);
            }

            this.a = sharedPreferences;

        } catch (Throwable throwable) {
            // Because this catches Throwable, even an Error during lookup leaves a usable object
            // with no preferences instead of failing construction.
            Log.w($(16, 27, 5592), $(27, 65, 8664), throwable);
            this.a = null;
        }
    }

    /**
     * The result is false when the preferences are missing or the key is absent. It is also false
     * when the stored value is not a boolean, because getBoolean then throws ClassCastException,
     * which the catch logs.
     */
    public final boolean a(String key, boolean defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.a;
            if (sharedPreferences == null) {
                return false;
            }
            return sharedPreferences.getBoolean(key, false);
        } catch (Throwable throwable) {
            Log.w($(65, 76, 45), $(76, 119, 3454), throwable);
            return false;
        }
    }

    /**
     * Works like a: 0.0f comes back for missing preferences or an absent key. For example, an int
     * stored under the key makes getFloat throw, and the catch returns 0.0f.
     */
    final float b(String key, float defaultValue) {
        try {
            SharedPreferences sharedPreferences = this.a;
            if (sharedPreferences == null) {
                return 0.0f;
            }
            return sharedPreferences.getFloat(key, 0.0f);
        } catch (Throwable throwable) {
            Log.w($(119, 130, 4801), $(130, 173, 6749), throwable);
            return 0.0f;
        }
    }

    /**
     * The caller's defaultValue comes back when the preferences are missing, when the key is
     * absent, or when the stored value is not a String.
     */
    final String c(String key, String defaultValue){
        try {
            SharedPreferences sharedPreferences = this.a;
            if (sharedPreferences == null) {
                return defaultValue;
            }
            return sharedPreferences.getString(key, defaultValue);
        } catch (Throwable throwable) {
            Log.w($(173, 184, 9427), $(184, 227, 7786), throwable);
            return defaultValue;
        }
    }


    /**
     * The file name, log tags and messages live here. Although declared below the methods, the
     * table is filled during class initialization, before the constructor can run.
     */
    private static short[] $ = new short[] {
        4201, 4193, 4193, 4201, 4194, 4203, 4177, 4207, 4202, 4221, 4177, 4200, 4194, 4207,
        4201, 4221, 5535, 5557, 5547, 5563, 5559, 5546, 5565, 5534, 5556, 5561, 5567, 8605, 8618, 8618, 8631, 8618,
        8696, 8623, 8624, 8625, 8628, 8637, 8696, 8639, 8637, 8620, 8620, 8625, 8630, 8639, 8696, 8587, 8624, 8633,
        8618, 8637, 8636, 8584, 8618, 8637, 8638, 8637, 8618, 8637, 8630, 8635, 8637, 8619, 8696, 106, 64, 94, 78,
        66, 95, 72, 107, 65, 76, 74, 3387, 3340, 3340, 3345, 3340, 3422, 3337, 3350, 3351, 3346, 3355, 3422, 3340,
        3355, 3359, 3354, 3351, 3344, 3353, 3422, 3352, 3340, 3345, 3347, 3422, 3373, 3350, 3359, 3340, 3355, 3354,
        3374, 3340, 3355, 3352, 3355, 3340, 3355, 3344, 3357, 3355, 3341, 3422, 4742, 4780, 4786, 4770, 4782, 4787,
        4772, 4743, 4781, 4768, 4774, 6680, 6703, 6703, 6706, 6703, 6781, 6698, 6709, 6708, 6705, 6712, 6781, 6703,
        6712, 6716, 6713, 6708, 6707, 6714, 6781, 6715, 6703, 6706, 6704, 6781, 6670, 6709, 6716, 6703, 6712, 6713,
        6669, 6703, 6712, 6715, 6712, 6703, 6712, 6707, 6718, 6712, 6702, 6781, 9364, 9406, 9376, 9392, 9404, 9377,
        9398, 9365, 9407, 9394, 9396, 7727, 7704, 7704, 7685, 7704, 7754, 7709, 7682, 7683, 7686, 7695, 7754, 7704,
        7695, 7691, 7694, 7683, 7684, 7693, 7754, 7692, 7704, 7685, 7687, 7754, 7737, 7682, 7691, 7704, 7695, 7694,
        7738, 7704, 7695, 7692, 7695, 7704, 7695, 7684, 7689, 7695, 7705, 7754
    };

    // Decodes the table entries from start to end by XOR with the key.
    private static String $(int start, int end, int key) {
        // For example, $(0, 16, 4110) reads entries 0 to 15 and returns a 16-char string.
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) ($[i + start] ^ key);
        }
        return (new String(chars));
    }
}
