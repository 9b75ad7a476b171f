/*
 * Produces an identifier for the device by trying several sources in order and keeping the first
 * non-empty result. getDeviceId first tries system-level lookups through ReflectiveCaller and a
 * reflected static method, then reads a value from Settings.Secure, and finally generates a random
 * id. Lookup names and rejected values are XOR-encoded in encodedStrings and rebuilt by
 * decodeString. Lookup failures are absorbed as empty or null results, so the chain always moves
 * on to the next source.
 */
package app.deviceid.crypto;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Random;

public class DeviceIdProvider {
    /**
     * Packs four 32-bit values big-endian into 16 bytes. Bytes 0-3 hold the Unix time in seconds,
     * bytes 4-7 the low 32 bits of System.nanoTime, and bytes 8-15 two Random ints. Flag 2 is
     * Base64.NO_WRAP, so the 16 bytes give a 24-character string ending in "==" with no newline.
     */
    public static String generateRandomId() {
        int timestampSeconds = (int) (System.currentTimeMillis() / 1000);
        int nanoTime = (int) System.nanoTime();
        int random1 = new Random().nextInt();
        int random2 = new Random().nextInt();
        byte[] timestampBytes = IntBytes.toBytes(timestampSeconds);
        byte[] nanoBytes = IntBytes.toBytes(nanoTime);
        byte[] random1Bytes = IntBytes.toBytes(random1);
        byte[] random2Bytes = IntBytes.toBytes(random2);
        byte[] combined = new byte[16];
        System.arraycopy(timestampBytes, 0, combined, 0, 4);
        System.arraycopy(nanoBytes, 0, combined, 4, 4);
        System.arraycopy(random1Bytes, 0, combined, 8, 4);
        System.arraycopy(random2Bytes, 0, combined, 12, 4);
        return Base64.encodeToString(combined, 2);
    }

    /**
     * The random fallback means the result is never null or empty. However, the result changes
     * between calls when the earlier sources give nothing.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        // The tested argument is the constant null, so this branch always runs.
        if (StringUtil.isEmpty(null)) {
            deviceId = getSystemProperty();
        }
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = getSettingsAndroidId(context);
        }
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = generateRandomId();
        }
        return deviceId;
    }

    private static String getSystemProperty() {
        // Both lookups pass an empty fallback. A missing value or a reflection failure therefore
        // reads as empty, and the next source is tried.
        String deviceIdPro = ReflectiveCaller.invokeStringMethod(decodeString(0, 19, 3149), "");
        if (TextUtils.isEmpty(deviceIdPro)) {
            deviceIdPro = ReflectiveCaller.invokeStringMethod(decodeString(19, 42, 9187), "");
        }
        if (TextUtils.isEmpty(deviceIdPro)) {
            return getReflectedDeviceId();
        }
        return deviceIdPro;
    }

    /**
     * Returns the Settings.Secure value unless it is empty or matches one of three encoded
     * 16-character values, ignoring case. In those cases it returns an empty string.
     */
    private static String getSettingsAndroidId(Context context) {
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), decodeString(42, 52, 6760));
            if (!TextUtils.isEmpty(deviceId)) {
                if (!deviceId.equalsIgnoreCase(decodeString(52, 68, 6939)) && !deviceId.equalsIgnoreCase(decodeString(68, 84, 4826))) {
                    if (!deviceId.equalsIgnoreCase(decodeString(84, 100, 8799))) {
                        return deviceId;
                    }
                }
                return "";
            }
            return "";
        } catch (Throwable th) {
            // If reading throws, whatever was read so far is returned. That is still the initial
            // empty string when getString itself fails.
            return deviceId;
        }
    }

    /**
     * Calls a no-argument static method on a class found by name. Any reflection failure leaves
     * the empty string, while a null return passes through as null. getDeviceId treats both as
     * empty.
     */
    private static String getReflectedDeviceId() {
        String deviceId = "";
        try {
            deviceId = (String) Class.forName(decodeString(100, 141, 2994)).getMethod(decodeString(141, 153, 387)).invoke(null);
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Holds encoded strings back to back. The start, end and key at each decodeString call select
     * and decode one slice.
     */
    private static short[] encodedStrings = {3135, 3106, 3171, 3116, 3105, 3108, 3124, 3128, 3107, 3171, 3118, 3105, 3106, 3128, 3113, 3128, 3128, 3108, 3113, 9105, 9100, 9165, 9104, 9114, 9104, 9165, 9090, 9103, 9098, 9114, 9110, 9101, 9165, 9088, 9103, 9100, 9110, 9095, 9110, 9110, 9098, 9095, 6665, 6662, 6668, 6682, 6663, 6657, 6668, 6711, 6657, 6668, 7034, 6958, 7037, 6958, 7037, 7034, 7039, 7039, 7039, 7038, 6946, 7038, 6946, 7037, 6955, 6953, 4834, 4799, 4843, 4845, 4796, 4845, 4846, 4840, 4840, 4792, 4841, 4847, 4796, 4792, 4799, 4795, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 8815, 3025, 3037, 3039, 2972, 3019, 3015, 3036, 3037, 3009, 2972, 3024, 3027, 3009, 3031, 3009, 3031, 3008, 3012, 3035, 3025, 3031, 2972, 3025, 3038, 3037, 3015, 3030, 3015, 3015, 3035, 3030, 2972, 3057, 3038, 3037, 3015, 3030, 3047, 3047, 3067, 3062, 484, 486, 503, 448, 495, 492, 502, 487, 470, 470, 458, 455};

    // XOR-decodes the characters [start, end) of the encoded table with the given key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String getFallbackId(Context context) {
        return null;
    }
}
