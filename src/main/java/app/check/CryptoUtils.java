/*
 * Static helpers for symmetric encryption with Base64 wrapping, message digests, hex conversion,
 * URL prefixing and a randomized delay. Every literal they need (cipher and digest names,
 * prefixes, a format pattern, a pad character) is rebuilt at run time by decodeString from
 * XOR-encoded slices of one table. encryptBase64String and decryptBase64String pass text through
 * encrypt and decrypt using the class-wide key and the shared iv, so output from one is readable
 * by the other only while both stay the same. The Base64 and digest helpers swallow failures and
 * return null instead.
 */
package app.check;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * Encoded characters for every decodeString call in this class; each caller names a half-open
     * [start, end) slice and its own XOR key, so inserting or removing entries shifts every later
     * slice.
     */
    private static short[] encryptedStrings = { 311, 303, 295, 300, 293, 361, 370, 371, 368, 369, 374, 375, 372, 373, 378, 379, 7859, 7855, 7855, 7851, 7848, 7905, 7924, 7924, 8862, 8834, 8834, 8838, 8837, 8908, 8921, 8921, 8928, 9067, 9071, 9081, 8965, 9065, 9064, 9065, 8965, 9082, 9057, 9065, 9081, 8989, 9082, 9035, 9038, 9038, 9027, 9028, 9037, 3582, 3578, 3564, 1838, 1834, 1852, 1856, 1836, 1837, 1836, 1856, 1855, 1828, 1836, 1852, 1880, 1855, 1806, 1803, 1803, 1798, 1793, 1800, 3992, 3996, 3978, 3225, 3202, 3211, 3323, 6502, 6511, 6430, 141, 150, 143, 143, 195, 144, 138, 132, 141, 130, 151, 150, 145, 134, 205, 205, 6116, 6116, 6116, 6135, 6942, 6923, 6921, 7011 };

    // 加解密密钥
    private static String key = decodeString(0, 16, 322);

    public static String addPrefixA(String url) {
        // The prefix is decoded on every call rather than cached; the url is appended unchanged,
        // and a null url yields the prefix followed by "null".
        String prefix = decodeString(16, 24, 7899);
        return prefix + url;
    }

    public static String addPrefixB(String url) {
        // Same scheme as addPrefixA, with a different slice and key.
        String prefix = decodeString(24, 32, 8950);
        return prefix + url;
    }

    // 固定的16字节初始向量
    private static final byte[] iv = {0x0A, 0x01, 0x0B, 0x05, 0x04, 0x0F, 0x07, 0x09, 0x17, 0x03, 0x01, 0x06, 0x08, 0x0C, 0x0D, 0x5B};

    /**
     * 动态随机时间间隔
     */
    public static int randomInterval(int OFFSET, String token) {
        // Result is in milliseconds. About 0.1% of calls take the first branch, which yields (i |
        // 0x80) * 1000 with i in 0–255, so always 128000–255000; the other branch folds that same
        // band down to 127000, which keeps the two outcomes apart.
        int randomTime;
        if (new Random().nextFloat() < 0.001) {
            int i = 0;
            if (token == null) {
                String error = decodeString(86, 102, 227);
                Logger2.errorFormat(decodeString(102, 106, 6089), error);
            }
            try {
                // Characters 9–10 of the token are read as one hex byte: "3f" gives 63, 63 | 128
                // is 191, result 191000. A null or short token, or non-hex text, throws inside the
                // try and leaves i at 0, giving 128000.
                String s = token.substring(9, 11);
                i = Integer.parseInt(s, 16);
            } catch (Exception ignored) {

            }
            randomTime = (i | 0x80) * 1000;
        } else {
            // OFFSET must be positive or nextInt throws, and that exception is not caught here. A
            // draw of 200000 becomes 127000, while 300000 is returned unchanged.
            randomTime = new Random().nextInt(OFFSET);
            if (randomTime <= 255000 && randomTime >= 128000) {
                randomTime = 127000;
            }
        }
        return randomTime;
    }

    /**
     * 字节数组转HEX字符串(小写)
     */
    static String bytesToHex(byte[] bytes) {
        String hex = "";
        String tempHex;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255, so -1 becomes "ff" rather than a
            // sign-extended value.
            tempHex = Integer.toHexString((int) bytes[i] & 0xFF);
            if (tempHex.length() == 1) {
                // A single-digit value gets a one-character decoded pad in front, so each byte
                // adds two characters.
                hex += decodeString(32, 33, 8912);
            }
            hex += tempHex;
        }
        return hex;
    }

    /**
     * HEX字符串转字节数组
     */
    public static byte[] hexToBytes(String binaryString) {
        // Returns null for null or odd-length input; a non-hex pair throws NumberFormatException
        // to the caller. Example: "0aff" gives {10, -1}, since 255 cast to byte is -1.
        if (binaryString == null) {
            return null;
        }
        int l = binaryString.length();
        if (l % 2 != 0)
            return null;
        byte[] retval = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            retval[i / 2] = (byte) Integer.valueOf(binaryString.substring(i, i + 2), 16).intValue();
        }
        return retval;
    }

    /**
     * 字节数组转HEX字符串(小写)
     */
    public static String bytesToHexLower(byte[] buffer) {
        if (buffer == null)
            return null;
        else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < buffer.length; i++) {
                // The pattern is decoded once per byte inside the loop; lowercasing with Locale.US
                // keeps the output independent of the device locale.
                String format = decodeString(106, 110, 6971);
                String string = String.format(format, buffer[i]);
                sb.append(string);
            }
            return sb.toString().toLowerCase(Locale.US);
        }
    }

    /**
     * 判断是否大于
     */
    public static boolean isGreater(long source, long destination) {
        if (source > destination) {
            return true;
        }
        return false;
    }

    /**
     * 计算摘要
     */
    public static byte[] digestBytes(byte[] data) {
        byte[] hash = null;
        try {
            // Returns null when the algorithm is unavailable or data is null, because every
            // exception is swallowed.
            MessageDigest md = MessageDigest.getInstance(decodeString(83, 86, 6443));
            md.reset();
            md.update(data);
            hash = md.digest();
        } catch (Exception e1) {
        }
        return hash;
    }

    /**
     * 计算摘要并转为HEX字符串
     */
    public static String digestHex(String data) {
        // data is used before the try, so a null argument throws NullPointerException to the
        // caller; only digest failures become null.
        byte[] src = data.getBytes();
        byte[] des = null;// des为计算之后的结果
        try {
            MessageDigest alg = MessageDigest.getInstance(decodeString(79, 83, 3274));
            alg.update(src);// 添加要进行计算摘要的信息
            des = alg.digest();// 计算，返回一个用于完成哈希计算的字节数组,完成哈希计算后，重置消息摘要
        } catch (Exception e) {
            return null;
        }
        return bytesToHex(des);
    }

    /**
     * 加密算法
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        byte[] encryptedData = null;
        // Transformation and key algorithm names are decoded per call; the key length must suit
        // that algorithm or init throws, and all failures propagate.
        String transform = decodeString(56, 76, 1903);
        Cipher cipher = Cipher.getInstance(transform);
        String algorithm = decodeString(76, 79, 4057);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
        encryptedData = cipher.doFinal(data);
        return encryptedData;
    }

    /**
     * 解密算法
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        byte[] decryptedData = null;
        String transform = decodeString(33, 53, 9002);
        Cipher cipher = Cipher.getInstance(transform);
        String algorithm = decodeString(53, 56, 3519);
        // Uses the same iv as encrypt, so it reverses only data produced with the same key and a
        // matching transformation.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
        decryptedData = cipher.doFinal(data);
        return decryptedData;
    }

    /**
     * 加密后BASE64编码
     */
    public static String encryptBase64String(String data) {
        String encryptedData = null;
        try {
            // Any failure, including null data, is discarded and null is returned; Base64.DEFAULT
            // wraps long output with line breaks.
            encryptedData = Base64.encodeToString(encrypt(data.getBytes(), key.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
        }
        return encryptedData;
    }

    /**
     * BASE64解码后解密
     */
    public static String decryptBase64String(String data) {
        String decryptedData = null;
        try {
            // Malformed Base64, a padding error on decryption, or null input all yield null; the
            // plaintext is decoded with the platform default charset.
            byte[] decode = Base64.decode(data.getBytes(), Base64.DEFAULT);
            decryptedData = new String(decrypt(decode, key.getBytes()));
        } catch (Exception e) {
        }
        return decryptedData;
    }

    /**
     * 将异常及其cause链的堆栈转为字符串
     */
    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return null;
        }

        String trace = null;

        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // printStackTrace already prints the cause chain; the loop then prints each cause
            // again as a full trace of its own, so causes appear more than once.
            t.printStackTrace(printWriter);
            Throwable cause = t.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            // The text is read before the writers close; any failure leaves trace null.
            trace = writer.toString();
            printWriter.close();
            writer.close();
        } catch (Exception e) {

        }

        return trace;
    }

    private static String decodeString(int start, int end, int key) {
        // Each char is the table entry XOR key, cut to 16 bits; end must not be below start, and a
        // range past the table throws.
        char[] buffer = new char[end - start];
        for (int i = 0; i < (end - start); i++) {
            buffer[i] = (char) (encryptedStrings[start + i] ^ key);
        }
        return new String(buffer);
    }

    // 其他常量
    public static long smallSize = 1024 * 600;
    /**
     * smallSize above is 614400 bytes; this one is 2097152 and mediumSize below is 204800, all
     * public and reassignable.
     */
    public static long largeSize = 1024 * 1024 * 2;
    public static long mediumSize = 1024 * 200;

}
