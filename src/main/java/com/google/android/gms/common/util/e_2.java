/*
 * Reads one integer from a package's manifest metadata. It returns -1 when the package lookup
 * throws or returns null, when the package has no ApplicationInfo, or when there is no metadata
 * bundle. The metadata key is rebuilt at call time by the XOR decoder from a slice of the static
 * short table.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

/**
 * Utility class to extract information from an app's metadata.
 */
@com.google.android.gms.common.annotation.a_2
public class e_2 {

    /**
     * Masked characters, each XORed with the key given to $ to rebuild a string.
     */
    private static short[] $ = {8949, 8953, 8955, 8888, 8945, 8953, 8953, 8945, 8954, 8947, 8888, 8951, 8952, 8946, 8932, 8953, 8959, 8946, 8888, 8945, 8955, 8933, 8888, 8928, 8947, 8932, 8933, 8959, 8953, 8952};

    private e_2() {
    }

    @com.google.android.gms.common.annotation.a_2
    public static int a(@RecentlyNonNull Context applicationContext, @RecentlyNonNull String name) {

        // Get the PackageInfo, whose ApplicationInfo holds the metaData Bundle.
        PackageInfo packageInfo = null;
        // A NameNotFoundException is caught here, so an unknown package falls through to the null
        // check and yields -1.
        try {
            packageInfo = com.google.android.gms.common.x.c_2.a(applicationContext).f(name, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing.
        }
        if (packageInfo == null) {
            return -1;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            return -1;
        }

        // Read the package metadata.
        Bundle appMetadata = packageInfo.applicationInfo.metaData;
        if (appMetadata != null) {
            // Bundle.getInt also returns the -1 default when the key is absent.
            return appMetadata.getInt($(0, 30, 8854), -1);
        }
        return -1;
    }

    /**
     * Always returns false.
     */
    @com.google.android.gms.common.annotation.a_2
    public static boolean b() {
        return false;
    }

    // Decodes a string stored as XOR-masked characters.
    private static String $(int start, int end, int key) {
        // Entries start through end-1 are each XORed with key. An end past the table throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
