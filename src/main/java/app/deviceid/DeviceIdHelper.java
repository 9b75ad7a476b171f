/*
 * Two deprecated static entry points return a device identifier, each from a different source with
 * a fixed fallback. getId takes the key from the record that IdCache builds once per process.
 * getLegacyId asks the DeviceIdManager singleton to read or create an id. When the source returns
 * null or an empty value, a constant string decoded from this class's table is returned instead.
 */
package app.deviceid;

import android.content.Context;

import app.deviceid.crypto.StringUtil;

/**
 * Legacy accessors for the device identifier.
 */
public class DeviceIdHelper {

    private static String resolveCachedId(Context context) {
        IdRecord info = IdCache.getInfo(context);
        String key = (info != null) ? info.getKey() : null;
        if (!StringUtil.isEmpty(key)) return key;
        // Only reached when IdCache returned no record or a record with an empty key.
        return decode(0, 24, 9629);
    }

    private static String resolveStoredId(Context context) {
        String id = DeviceIdManager.getInstance(context).getOrCreateId();
        if (id == null || StringUtil.isEmpty(id)) {
            // Covers both a null result from getOrCreateId, which happens when generation throws,
            // and an empty one.
            id = decode(24, 48, 7436);
        }
        return id;
    }

    @Deprecated
    public static String getId(Context context) {
        return resolveCachedId(context);
    }

    @Deprecated
    public static String getLegacyId(Context context) {
        return resolveStoredId(context);
    }

    private static short[] encodedChars = new short[] {
            9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,9723,
            9723,9723,9723,9723,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,7530,
            7530,7530,7530,7530,7530,7530,7530,7530
    };

    // XOR-decodes a slice of the encoded string table
    private static String decode(int start, int end, int key) {
        // Each output char is the table entry XORed with the key, so decode(0, 24, 9629) yields 24
        // chars from entries 0 through 23.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char)(encodedChars[start + i] ^ key);
        }
        return new String(result);
    }
}
