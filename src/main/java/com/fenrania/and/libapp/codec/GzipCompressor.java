/*
 * Gzip-compresses a byte array in memory and returns null for null input. An IOException is
 * ignored, so whatever bytes were written are still returned.
 */
package com.fenrania.and.libapp.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

// gzip压缩工具类
public class GzipCompressor {
    // 压缩数据
    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gos = new GZIPOutputStream(byteStream);
            gos.write(data);
            // Closing finishes the gzip stream so its trailer is in byteStream before toByteArray
            // reads it.
            gos.close();
        } catch (IOException e) {
            // ignore
        }

        return byteStream.toByteArray();
    }
}
