/*
 * Builds, once per process, an IdRecord from the manager's id with one decoded trailing char
 * trimmed, the two ids from DeviceIdProvider, the creation time in milliseconds, and an Adler-32
 * checksum over those fields. getInfo returns the cached record; when loading gives null, because
 * the context is null or the id is empty, the next call tries again.
 */
package app.deviceid;

import android.content.Context;

import app.deviceid.crypto.DeviceIdProvider;
import app.deviceid.crypto.StringUtil;

import java.util.zip.Adler32;

public class IdCache {

    private static IdRecord cachedInfo = null;
    static final Object lock = new Object();

    /**
     * The fields are formatted through a decoded pattern, and the string's bytes in the default
     * charset are fed to Adler32; returns 0 for a null record or an empty formatted string.
     */
    static long computeChecksum(IdRecord info) {
        if (info != null) {
            Object[] args = new Object[] {
                    info.getKey(),
                    info.getHardwareId(),
                    info.getTimestamp(),
                    info.getSerial(),
                    info.getDeviceId()
            };
            String s = String.format(decode(0, 10, 7437), args);
            if (!StringUtil.isEmpty(s)) {
                Adler32 checksum = new Adler32();
                checksum.reset();
                checksum.update(s.getBytes());
                return checksum.getValue();
            }
        }
        return 0;
    }

    private static IdRecord loadInfo(final Context context) {
        if (context == null) return null;
        synchronized (lock) {
            DeviceIdManager manager = DeviceIdManager.getInstance(context);
            String key = manager.getId();
            if (!StringUtil.isEmpty(key)) {
                // Drops one trailing decoded char, the same kind of suffix that DeviceIdManager
                // strips before checking length.
                final String trimmedKey = key.endsWith(decode(10, 11, 3182)) ? key.substring(0, key.length() - 1) : key;
                IdRecord record = new IdRecord();
                long ts = System.currentTimeMillis();
                String deviceId = DeviceIdProvider.getDeviceId(context);
                String fallbackId = DeviceIdProvider.getFallbackId(context);
                // The same provider value fills both hardwareId and deviceId; getFallbackId fills
                // serial.
                record.setHardwareId(deviceId);
                record.setDeviceId(deviceId);
                record.setTimestamp(ts);
                record.setSerial(fallbackId);
                record.setKey(trimmedKey);
                record.setChecksum(computeChecksum(record));
                return record;
            }
        }
        return null;
    }

    /**
     * Synchronized on IdCache.class, separate from lock, which loadInfo takes while talking to the
     * manager.
     */
    public static synchronized IdRecord getInfo(final Context context) {
        if (cachedInfo != null) return cachedInfo;
        if (context != null) {
            cachedInfo = loadInfo(context);
        }
        return cachedInfo;
    }

    private static short[] encodedChars = new short[] {7464,7550,7464,7550,7464,7550,7464,7550,7464,7550,3172};
    private static String decode(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char)(encodedChars[start + i] ^ key);
        }
        return new String(result);
    }
}
