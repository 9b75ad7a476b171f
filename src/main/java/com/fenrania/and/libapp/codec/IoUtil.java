/*
 * Small stream helpers: closing that never throws, and a buffered copy that reports success as a
 * boolean.
 */
package com.fenrania.and.libapp.codec;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO工具类
 */
public final class IoUtil {
    /**
     * 安静的关闭输入/输出流
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument does nothing, and any Throwable from close is swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 复制输入流到输出流中
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        // Returns false for a null stream or an IOException. Neither stream is closed here, so the
        // caller keeps ownership.
        if (null == input || null == output) {
            return false;
        }

        byte[] buffer = new byte[4048];
        try {
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // ignore
        }
        return false;
    }
}
