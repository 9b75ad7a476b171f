/*
 * Converts bytes to and from Base64 text using the standard alphabet with '=' padding. encode maps
 * each 3-byte group to 4 alphabet characters and pads the tail. decode and decodeWithLength
 * reverse this, skipping whitespace and returning null on any character outside the alphabet.
 * encodeDefault calls encode with a charset name that decryptString rebuilds at run time from the
 * decryptKeys table.
 */
package com.fenrania.and.libapp.codec;

import java.io.UnsupportedEncodingException;

/**
 * Base64的编码与解码
 */
public final class Base64Coder {

    /**
     * 标准字符表
     */
    private static final byte[] alphabet = {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
            (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
            (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
            (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
            (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
            (byte) 'Z',
            (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e',
            (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j',
            (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o',
            (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
            (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y',
            (byte) 'z',
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4',
            (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9',
            (byte) '+', (byte) '/'};

    /**
     * 加密字符串数据表
     **/
    private static short[] decryptKeys = {0xf02, 0xf03, 0xf11, 0xf5a, 0xf4f};


    /**
     * Writes 4 characters for every full 3-byte group and then handles the 1 or 2 leftover bytes
     * with padding. The result is built only from the bytes actually written. Example: 4 input
     * bytes give 4 characters, then 2 characters plus "==", so 8 in all.
     */
    public static String encode(byte[] data, String charset)
            throws UnsupportedEncodingException {

        int len = (data.length * 4) / 3;
        // Sizes the buffer with slack beyond 4n/3 so the padded tail always fits. For n=4, len=5
        // and len_cr=5+0+3=8, exactly the 8 characters written. For n=1, the 4 slots cover the
        // single padded group.
        int len_cr = len + (len / 76) + 3;
        int len_dst = len_cr;

        byte[] out = new byte[len_dst];

        // Largest multiple of 3 not above the input length, so the main loop never reads past the
        // end. For 7 bytes it is 6, and one byte is left for the tail switch.
        int src_init_len = (data.length / 3) * 3;
        int index = 0;
        int linecnt = 0;

        for (int i = 0; i < src_init_len; i += 3) {
            // Masking with 0xff stops sign extension before the shift, so the index stays within
            // 0..63. For example, byte -1 becomes 255, and 255 >> 2 = 63, which is '/'.
            out[index++] = alphabet[((data[i] & 0xff) >> 2)];
            out[index++] = alphabet[((data[i] & 0x03) << 4) | ((data[i + 1] & 0xff) >> 4)];
            out[index++] = alphabet[((data[i + 1] & 0x0f) << 2) | ((data[i + 2] & 0xff) >> 6)];
            out[index++] = alphabet[(data[i + 2] & 0x3f)];
            if ((index - linecnt) % 76 == 0 && index != 0) {
                linecnt++;
            }
        }

        // A remainder of 1 gives 12 data bits, written as 2 characters plus "==". A remainder of 2
        // gives 18 bits, written as 3 characters plus "=".
        switch (data.length % 3) {
            case 0 -> {
            }
            case 1 -> {
                out[index++] = alphabet[((data[src_init_len] & 0xff) >> 2)];
                out[index++] = alphabet[(data[src_init_len] & 0x03) << 4];
                out[index++] = '=';
                out[index++] = '=';
            }
            case 2 -> {
                out[index++] = alphabet[((data[src_init_len] & 0xff) >> 2)];
                out[index++] = alphabet[((data[src_init_len] & 0x03) << 4) | ((data[src_init_len + 1] & 0xff) >> 4)];
                out[index++] = alphabet[((data[src_init_len + 1] & 0x0f) << 2)];
                out[index++] = '=';
            }
        }

        return new String(out, 0, index, charset);
    }

    public static byte[] decode(byte[] chars) {
        return decodeWithLength(chars, chars.length);
    }

    /**
     * Decodes only the first length bytes of chars. Fewer than 4 bytes yield an empty array, and a
     * byte outside the alphabet or whitespace makes the method return null.
     */
    public static byte[] decodeWithLength(byte[] chars, int length) {
        // Upper bound taken before padding and whitespace are stripped, so it can only
        // overestimate. For "QQ==", 3 bytes are allocated and 1 is used.
        int dstLen = (length / 4) * 3;

        if (dstLen == 0) {
            return new byte[0];
        }

        int padding = 0;
        int cursor = 0;
        int count = 0;
        int b;

        byte[] dst = new byte[dstLen];

        // Strip trailing whitespace and '=' padding from the length
        while (true) {
            byte cc = chars[length - 1];
            if (cc == '\n' || cc == '\r' || cc == ' ' || cc == '\t') {
                length--;
                continue;
            } else if (cc == '=') {
                padding++;
                length--;
                continue;
            }
            break;
        }

        int index = 0;

        for (int i = 0; i < length; i++) {
            byte cc = chars[i];
            // Ignore whitespace characters
            if (cc == '\n' || cc == '\r' || cc == ' ' || cc == '\t') {
                continue;
            }
            if (cc >= 'A' && cc <= 'Z') {
                b = cc - 'A';
            } else if (cc >= 'a' && cc <= 'z') {
                b = cc - 'a' + 26;
            } else if (cc >= '0' && cc <= '9') {
                b = cc - '0' + 52;
            } else if (cc == '+') {
                b = 62;
            } else if (cc == '/') {
                b = 63;
            } else {
                return null;
            }
            // Each valid character shifts 6 more bits into cursor. After every fourth one, the low
            // 24 bits are emitted as 3 bytes, and any older bits above bit 23 are masked off.
            cursor = (cursor << 6) | (byte) b;
            if (count % 4 == 3) {
                dst[index++] = (byte) (0xff & (cursor >> 16));
                dst[index++] = (byte) (0xff & (cursor >> 8));
                dst[index++] = (byte) (0xff & (cursor));
            }
            count++;
        }
        // Shifts the leftover bits into the top of a 24-bit group. For "QQ==", Q=16 gives
        // cursor=1040 and padding=2; 1040 << 12 = 4259840, and >> 16 gives 65, which is one output
        // byte.
        if (padding > 0) {
            cursor = cursor << (6 * padding);
            dst[index++] = (byte) (0xff & (cursor >> 16));

            if (padding == 1) {
                dst[index++] = (byte) (0xff & (cursor >> 8));
            }
        }

        // Trims to the number of bytes actually produced, since dstLen can overestimate.
        byte[] dstreslt = new byte[index];
        System.arraycopy(dst, 0, dstreslt, 0, index);
        return dstreslt;
    }


    public static String encodeDefault(byte[] src) throws UnsupportedEncodingException {
        return Base64Coder.encode(src, decryptString(0x0000, 0x0005, 0x0f77));
    }


    /**
     * XORs entries start..len-1 of decryptKeys with ch and appends each result as a char, so len
     * is an exclusive end index and not a count.
     */
    private static String decryptString(int start, int len, int ch) {
        StringBuilder decrypedStr = new StringBuilder();
        for (int i = 0; i < len - start; i++) {
            decrypedStr.append((char) (Base64Coder.decryptKeys[start + i] ^ ch));
        }
        return decrypedStr.toString();
    }

}
