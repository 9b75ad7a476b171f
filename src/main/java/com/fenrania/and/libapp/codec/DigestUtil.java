/*
 * Produces lowercase hex message digests of files or byte arrays. FileDigest and ByteDigest each
 * rebuild an algorithm name with their own decryptString and key table, get a MessageDigest for
 * it, and pass it to the shared private digestFile or digestBytes. Those feed the data in and
 * format the result with toHex. Failures come back as an empty string instead of an exception.
 */
package com.fenrania.and.libapp.codec;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {
    /**
     * Emits two characters per byte, high nibble first. Nibbles 10-15 get 87 added ('a'-'f') and
     * 0-9 get 48 added ('0'-'9'). For byte 0xAF, (-81 >> 4) & 15 = 10 gives 'a' and -81 & 15 = 15
     * gives 'f'.
     */
    private static String toHex(byte[] hash) {
        StringBuilder hex = new StringBuilder();

        for (int i = 0; i < hash.length; ++i) {
            int adjustedHighByte = hash[i] >> 4 & 15;
            int adjustedLowByte = hash[i] & 15;
            if (adjustedHighByte >= 10) {
                adjustedHighByte += -10 + 97;
            } else {
                adjustedHighByte += 48;
            }

            hex.append((char) adjustedHighByte);
            if (adjustedLowByte >= 10) {
                adjustedLowByte += -10 + 97;
            } else {
                adjustedLowByte += 48;
            }

            hex.append((char) adjustedLowByte);
        }

        return hex.toString();
    }


    /**
     * Anything that is not a regular file returns "". A read failure is swallowed, so the digest
     * then covers only the bytes read before it.
     */
    private static String digestFile(MessageDigest mdObj, File file) {
        if (file.isFile()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);

                // Reads in 4048-byte chunks so the whole file is never held in memory.
                byte[] buffer = new byte[4048];
                int read;
                while ((read = fis.read(buffer)) != -1) {
                    mdObj.update(buffer, 0, read);
                }
            } catch (Exception e) {
                // ignore
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    // ignore
                }

            }

            // digest() finishes the computation and resets mdObj, so the same instance is not
            // reused with stale input.
            return toHex(mdObj.digest());
        } else {
            return "";
        }
    }

    private static String digestBytes(MessageDigest mdObj, byte[] data) {
        mdObj.update(data);
        return toHex(mdObj.digest());
    }

    public static class FileDigest {
        /**
         * 获取文件摘要
         */
        public static String digestFile(File file) {
            try {
                // Algorithm name from entries 0..6 XORed with the given value. An unavailable
                // algorithm returns "".
                return DigestUtil.digestFile(MessageDigest.getInstance(decryptString(0x0000, 0x0007, 0x1736)), file);
            } catch (NoSuchAlgorithmException e) {
                return "";
            }
        }

        /**
         * 获取字节数据的hash值
         */
        public static String digestBytes(byte[] data) {
            try {
                // Uses entries 7..13 with a different XOR value, and any Exception here yields "".
                return DigestUtil.digestBytes(MessageDigest.getInstance(decryptString(0x00007, 0x000e, 0x1c)), data);
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * 加密字符串数据表
         */
        private static short[] decryptKeys = {
                0x1765,
                0x177e,
                0x1777,
                0x171b,
                0x1704,
                0x1703,
                0x1700,
                0x004f,
                0x0054,
                0x005d,
                0x0031,
                0x002e,
                0x0029,
                0x002a
        };

        /**
         * Same XOR rebuild as the other helpers, with start inclusive and len exclusive.
         */
        private static String decryptString(int start, int len, int ch) {
            StringBuilder decrypedStr = new StringBuilder();
            for (int i = 0; i < len - start; i++) {
                decrypedStr.append((char) (FileDigest.decryptKeys[start + i] ^ ch));
            }
            return decrypedStr.toString();
        }
    }

    public static class ByteDigest {
        /**
         * 获取字节数据的hash值
         */
        public static String digest(byte[] data) {
            try {
                // Algorithm name from all 3 entries of this class's own table.
                return DigestUtil.digestBytes(MessageDigest.getInstance(decryptString(0x0000, 0x0003, 0x04a6)), data);
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * 加密字符串数据表
         */
        private static short[] decryptKeys = {0x04cb, 0x04c2, 0x0493};

        private static String decryptString(int start, int len, int ch) {
            StringBuilder decrypedStr = new StringBuilder();
            for (int i = 0; i < len - start; i++) {
                decrypedStr.append((char) (ByteDigest.decryptKeys[start + i] ^ ch));
            }
            return decrypedStr.toString();
        }
    }
}
