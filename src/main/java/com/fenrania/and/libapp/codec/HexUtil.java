/*
 * Formats bytes as two-digit hex separated by a chosen string. digestHex hashes data with an
 * algorithm whose name decryptString rebuilds, then formats the digest with no separator.
 */
package com.fenrania.and.libapp.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 16进制工具类
 */
public final class HexUtil {

    /**
     * Writes every byte as two hex digits followed by split, including after the last byte. {0xAB,
     * 0xFF} with ":" and upper=false gives "ab:ff:".
     */
    public static String toHexString(byte[] data, String split, boolean upper) {
        StringBuilder sb = new StringBuilder();
        for (byte d : data) {
            String hex = Integer.toHexString(d & 0xFF);
            if (upper) {
                hex = hex.toUpperCase();
            }
            if (hex.length() == 1) {
                // Values 0..15 give a single digit, so one character rebuilt from entry 0 is
                // prepended to keep each byte two characters wide.
                sb.append(decryptString(0x0000, 0x0001, 0x114d));
            }

            sb.append(hex);
            sb.append(split);
        }
        return sb.toString();
    }

    public static String digestHex(byte[] data, boolean upper) {
        try {
            // Algorithm name from entries 1..3. A missing algorithm is rethrown below as an
            // unchecked exception.
            MessageDigest dm = MessageDigest.getInstance(decryptString(0x0001, 0x0004, 0x0634));
            dm.reset();
            dm.update(data);
            byte[] digestBytes = dm.digest();
            return HexUtil.toHexString(digestBytes, "", upper);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 加密字符串数据表
     */
    private static short[] decryptKeys = {
            0x117D,
            0x0679,
            0x0670,
            0x0601
    };

    private static String decryptString(int start, int len, int ch) {
        StringBuilder decrypedStr = new StringBuilder();
        for (int i = 0; i < len - start; i++) {
            decrypedStr.append((char) (HexUtil.decryptKeys[start + i] ^ ch));
        }
        return decrypedStr.toString();
    }
}
