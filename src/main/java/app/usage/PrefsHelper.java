/*
 * Opens app-private SharedPreferences files, either one fixed file whose name comes from decode or
 * one named by the caller. Both methods return null for a null context.
 */
package app.usage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        if (context != null)
            return context.getSharedPreferences(decode(0, 20, 2429), Context.MODE_PRIVATE);
        return null;
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        if (context != null)
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return null;
    }

    private static short[] encoded = {
            2312, 2320, 2328, 2323, 2330, 2338, 2330, 2328, 2323, 2328, 2319, 2332, 2321, 2338, 2334, 2322, 2323, 2331,
            2324, 2330, 9586, 9578, 9570, 9577, 9568, 9560, 9568, 9570, 9577, 9570, 9589, 9574, 9579, 9560, 9572, 9576,
            9577, 9569, 9582, 9568
    };

    private static String prefsName = decode(20, 40, 9479);

    // XORs the slice [from, to) of the table with the given code
    private static String decode(int from, int to, int code) {
        // Builds to - from characters by XORing each table entry with code.
        char[] part = new char[(to - from)];
        for (int i = 0; i < (to - from); i++)
            part[i] = (char) (encoded[from+i] ^ code);
        return new String(part);
    }
}
