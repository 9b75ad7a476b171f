/*
 * Reads the first line of a file whose path is built around this process's id, trims it and caches
 * it in a static field. Once a non-null line is stored, later calls return it without any I/O. A
 * failed or empty read leaves the cache null, so the next call tries again.
 */
package com.google.android.gms.common.util;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

@com.google.android.gms.common.annotation.a_2
public class x {
    /**
     * Cached process id; 0 means it has not been fetched yet.
     */
    private static int b = 0;
    @Nullable
    private static String a = null;

    private x() {
    }

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public static String a() {
        if (a == null) {
            if (b == 0) {
                b = android.os.Process.myPid();
            }
            // The file is read only when the process id is positive; otherwise null is returned.
            if (b > 0) {
                BufferedReader bufferedReader = null;
                String line = null;
                try {
                    StringBuilder sb = new StringBuilder(25);
                    sb.append($(0, 6, 3954));
                    sb.append(b);
                    sb.append($(6, 14, 8737));

                    // Relaxes the StrictMode disk-read check only while the file is opened. The
                    // finally block restores the old policy even if opening throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(sb.toString()));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }

                    String packageName = bufferedReader.readLine();
                    // An empty file gives a null line. That throws NullPointerException, which
                    // reaches the Throwable branch, closes the reader and is rethrown.
                    androidx.core.util.Preconditions.checkNotNull(packageName);
                    line = packageName.trim();
                } catch (IOException unused) {
                } catch (Throwable th) {
                    q.b(bufferedReader);
                    throw th;
                }
                // Closes the reader on the normal path and after an IOException. Other throwables
                // close it at 622 before rethrowing.
                q.b(bufferedReader);
                // After an IOException, line is still null, so the cache stays empty and the next
                // call retries.
                a = line;
            }
        }
        return a;
    }

    private static short $[] = {3933, 3842, 3840, 3869, 3857, 3933, 8718, 8770, 8780, 8773, 8781, 8776, 8783, 8772};

    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }
}
