/*
 * Static helpers for packages: hashing an app's signing certificate, switching a Context to
 * device-protected storage, and getting a MessageDigest that returns null instead of throwing when
 * the algorithm cannot be found.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.common.SdkLevel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@KeepForSdk
@ShowFirstParty
public class PackageUtils {
    private static volatile int cachedValue = -1;
    private static short[] encoded = {2062, 2069, 2076, 2156};

    @Deprecated
    @RecentlyNullable
    @KeepForSdk
    public static byte[] getSignatureHash(@RecentlyNonNull Context context, @RecentlyNonNull String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; NameNotFoundException for an unknown package
        // reaches the caller.
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(str, 64);
        // Hashes only when there is exactly one signature; zero, many or a null array give null.
        if (!(packageInfo.signatures == null || packageInfo.signatures.length != 1)) {
            // Algorithm name is table slice 0..4 (four chars, key 2141).
            MessageDigest messageDigest = getMessageDigest(decode(0, 4, 2141));
            if (messageDigest != null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    @Deprecated
    @TargetApi(24)
    @RecentlyNonNull
    @KeepForSdk
    public static Context getDeviceProtectedContext(@RecentlyNonNull Context context) {
        // Below API 24, or when the context is already device-protected, the same context comes
        // back.
        return (!SdkLevel.isAtLeastN() || context.isDeviceProtectedStorage()) ? context : context.createDeviceProtectedStorageContext();
    }

    @RecentlyNullable
    public static MessageDigest getMessageDigest(@RecentlyNonNull String str) {
        // Tries getInstance twice and swallows NoSuchAlgorithmException, so after two failures the
        // result is null, not an exception.
        for (int i2 = 0; i2 < 2; i2++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(str);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException e2) {
            }
        }
        return null;
    }

    // Decodes the characters start..end of the table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // Gives end - start chars; the table has exactly four entries, all of which
        // getSignatureHash reads.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
