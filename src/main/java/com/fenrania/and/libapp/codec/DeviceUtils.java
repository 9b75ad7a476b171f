/*
 * Derives a device fingerprint by hashing the Android id with HexUtil.digestHex and asking for
 * upper-case hex.
 */
package com.fenrania.and.libapp.codec;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public final class DeviceUtils {

    /**
     * Upper-case hex digest of the device's Android id; a device without one gives the digest of
     * the empty text.
     */
    public static String getDigestUpper(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getBytes uses the platform charset. Every device without an Android id gets the same
        // value.
        return HexUtil.digestHex((androidId == null ? "" : androidId).getBytes(), true);
    }
}
