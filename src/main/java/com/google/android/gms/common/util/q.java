/*
 * Stream helpers: close without failing, copy one stream into another while counting bytes, read a
 * stream fully into memory, and test the first two bytes of an array. Methods c, f and g all go
 * through the copy loop d with a 1024-byte buffer. Whether they close the streams depends on the
 * flag they pass. Method h has its own 4096-byte loop and never closes its input.
 */
package com.google.android.gms.common.util;

import android.os.ParcelFileDescriptor;

import androidx.annotation.RecentlyNonNull;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
@com.google.android.gms.common.annotation.a_2
public final class q {
    private q() {
    }

    @com.google.android.gms.common.annotation.a_2
    public static void a(@Nullable ParcelFileDescriptor parcelFileDescriptor) {
        // Null is ignored, and an IOException from close is dropped, so cleanup code can call this
        // without its own try.
        if (parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException unused) {
            }
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public static void b(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @Deprecated
    @com.google.android.gms.common.annotation.a_2
    public static long c(@RecentlyNonNull InputStream inputStream, @RecentlyNonNull OutputStream outputStream) throws IOException {
        // Passes quiet as false, so neither stream is closed. The caller still owns both.
        return d(inputStream, outputStream, false, 1024);
    }

    @Deprecated
    @com.google.android.gms.common.annotation.a_2
    public static long d(@RecentlyNonNull InputStream inputStream, @RecentlyNonNull OutputStream outputStream, boolean quiet, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long position = 0;
        try {
            while (true) {
                int bytesRead = inputStream.read(buffer, 0, bufferSize);
                if (bytesRead != -1) {
                    // The count is kept as a long, so copies over 2 GB do not overflow.
                    position += (long) bytesRead;
                    outputStream.write(buffer, 0, bytesRead);
                } else {
                    return position;
                }
            }
        } finally {
            // Runs in finally, so with quiet set both streams are closed whether the copy returns
            // or throws. Close errors are swallowed by b.
            if (quiet) {
                b(inputStream);
                b(outputStream);
            }
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public static boolean e(@RecentlyNonNull byte[] bytes) {
        if (bytes.length > 1) {
            // Reads the first two bytes little-endian. For bytes {0x1F, 0x8B, ...} the result is
            // 0x8B1F = 35615, so this returns true. Arrays shorter than two bytes return false.
            if (((bytes[1] & 255) << 8 | (bytes[0] & 255)) == 35615) {
                return true;
            }
        }

        return false;
    }

    @Deprecated
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static byte[] f(@RecentlyNonNull InputStream inputStream) throws IOException {
        // Always closes the input stream once it has been read.
        return g(inputStream, true);
    }

    @Deprecated
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static byte[] g(@RecentlyNonNull InputStream inputStream, boolean shouldClose) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // shouldClose becomes the quiet flag of d. When it is true the input stream is closed,
        // along with the in-memory stream, where closing does nothing.
        d(inputStream, baos, shouldClose, 1024);
        return baos.toByteArray();
    }

    @Deprecated
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static byte[] h(@RecentlyNonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        androidx.core.util.Preconditions.checkNotNull(inputStream);
        androidx.core.util.Preconditions.checkNotNull(baos);
        byte[] buf = new byte[4096];
        while (true) {
            // Reads up to 4096 bytes at a time until end of stream. The input is left open for the
            // caller.
            int bytesRead = inputStream.read(buf);
            if (bytesRead == -1) {
                return baos.toByteArray();
            }
            baos.write(buf, 0, bytesRead);
        }
    }
}
