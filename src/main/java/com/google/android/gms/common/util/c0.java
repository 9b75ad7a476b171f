/*
 * Checks whether a uid belongs to one fixed package, named by a decoded string, and whether that
 * package's installed signing information is accepted. a first confirms the uid-package pairing
 * through b, which delegates to c_2, and only then reads the package's PackageInfo and passes it
 * to l_2 for the final decision.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.l_2;
import com.google.android.gms.common.packages.c_2;

@a_2
public final class c0 {
    /**
     * Table read only by decode; the package name, log tag and debug message each come from a
     * fixed slice.
     */
    private static short[] encodedChars = {2851, 2863, 2861, 2926, 2855, 2863, 2863, 2855, 2860, 2853, 2926, 2849, 2862, 2852,
            2866, 2863, 2857, 2852, 2926, 2855, 2861, 2867, 4532, 4488, 4485, 4535, 4484, 4499, 4488, 4487, 4488, 4484,
            4499, 805, 788, 790, 798, 788, 786, 784, 853, 792, 788, 795, 788, 786, 784, 775, 853, 790, 788, 795, 850,
            769, 853, 787, 796, 795, 785, 853, 786, 794, 794, 786, 793, 784, 853, 773, 793, 788, 780, 853, 774, 784,
            775, 771, 796, 790, 784, 774, 853, 773, 788, 790, 798, 788, 786, 784, 857, 853, 785, 784, 787, 788, 768,
            793, 769, 796, 795, 786, 853, 769, 794, 853, 787, 788, 793, 774, 784};

    @a_2
    public static boolean a(@RecentlyNonNull Context context, int uid) {
        String packageName = decode(0, 22, 2880);
        if (!b(context, uid, packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo includes
            // signature data before it is handed to l_2.
            packageInfo = packageManager.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException unused) {
            String tag = decode(22, 33, 4577);
            // A missing package is reported only when debug logging is enabled for the tag (3 is
            // Log.DEBUG) and yields false.
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, decode(33, 109, 885));
            }
            return false;
        }
        return l_2.a(context).b(packageInfo);
    }

    @a_2
    @TargetApi(19)
    public static boolean b(@RecentlyNonNull Context context, int uid, @RecentlyNonNull String packageName) {
        return c_2.a(context).h(uid, packageName);
    }

    // Decodes the XOR-masked characters in [start, end) of the table with the given key.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    private c0() {
    }
}
