/*
 * File, stream and string helpers: hex digests of files and strings, whole-stream reading, quiet
 * closing, byte-length truncation and simple file reads and writes. Like the other classes here,
 * it rebuilds each literal (digest names, format patterns, a charset name, log text) from
 * XOR-encoded slices through its own decodeString. The digest helpers absorb errors and return
 * null, "" or a fallback string, logging through Logger2 where they log at all. readBytes,
 * readString and the write methods pass IOException up. The read helpers never close a stream they
 * are given, so the caller keeps ownership of it.
 */
package app.check;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * Slices are addressed by index range, so every decodeString call depends on the current
     * positions of these entries.
     */
    private static short[] encryptedStrings = { 7546, 7551, 7544, 7539, 7480, 7525, 7539, 7526, 7543, 7524, 7543, 7522, 7545, 7524, 8113, 8120, 8137, 4952, 4941, 4943, 4901, 7789, 7784, 7789, 7767, 7707, 7756, 7787, 7789, 7799, 7707, 7788, 7787, 7789, 7686, 7707, 7695, 7787, 7789, 7704, 7787, 7789, 7785, 7787, 7787, 2908, 2901, 2852, 4423, 4435, 4422, 4434, 4433, 4432, 4378, 6019, 6026, 6139, 1798, 1803, 1794, 1822, 1803, 1820, 1715, 1713, 1696, 1689, 1680, 1761, 1780, 1713, 1702, 1702, 1723, 1702, 7810, 7819, 7930, 2010, 2007, 2014, 1986, 2007, 1984, 4405, 4407, 4390, 4383, 4374, 4455, 4466, 4407, 4384, 4384, 4413, 4384, 7696, 7697, 7683, 7784, 7805, 1775, 1762, 1771, 1783, 1762, 1781 };

    private static String value = decodeString(102, 108, 1671);

    /**
     * 系统属性值
     */
    public static final String systemProperty = System.getProperty(decodeString(0, 14, 7446));

    public static boolean isWithinLength(String text, int length) {
        // True only for non-empty text of at most length characters; null or "" gives false, and
        // so does any negative limit.
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(text) && text.length() <= length) {
                result = true;
            }
        } catch (Exception ignored) {

        }
        return result;
    }

    /** * 获取文件摘要值 */
    public static String fileChecksum(File file) {
        String value = null;
        try {
            // A missing path or a directory yields "" while a read or digest error yields null, so
            // callers can tell the two cases apart.
            if (!file.isFile()) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance(decodeString(45, 48, 2833));
            FileInputStream in = new FileInputStream(file);
            byte buffer[] = new byte[1024];
            int len;
            // Reads in 1024-byte chunks and feeds only the len bytes actually read, so a short
            // final read adds no stale buffer bytes.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 treats the digest as a non-negative number, so the formatted result never
            // carries a minus sign even when the first byte is above 0x7F.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String format = decodeString(48, 55, 4450);
            value = String.format(format, bigInt);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 取得[key]的摘要,将字节转换为16进制字符串
     */
    public static String hashString(String key) {
        if (key == null) {
            return null;
        }
        try {
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            byte[] bytes = key.getBytes();
            MessageDigest digest = MessageDigest.getInstance(decodeString(14, 17, 8188));
            digest.reset();
            digest.update(bytes);
            byte[] sha = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < sha.length; i++) {
                String format = decodeString(17, 21, 4989);
                String string = String.format(format, sha[i]);
                buffer.append(string);
            }
            return buffer.toString();
        } catch (Exception e) {
            // On failure the key itself comes back with matches of a decoded regular expression
            // removed, so non-null input always gets a non-null result.
            return key.replaceAll(decodeString(21, 45, 7734), "");
        }
    }

    /**
     * 取得[key]的摘要,将字节转换为16进制字符串
     */
    public static String hashStringPadded(String key) {
        String hash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(decodeString(55, 58, 6094));
            digest.update(key.getBytes());
            byte[] bytes = digest.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // OR-ing 0xFFFFFF00 forces eight hex digits and substring(6) keeps the last two,
                // so every byte gives exactly two: 0x0A becomes "ffffff0a" then "0a". A null key
                // throws NullPointerException, which the catch below does not handle.
                sb.append(Integer.toHexString((bytes[i] & 0xFF) | 0xFFFFFF00).substring(6));
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            String tag = decodeString(58, 64, 1902);
            String msg = decodeString(64, 76, 1748);
            Logger2.infoTagged(tag, msg, e);
        }
        return hash;
    }

    /** * 取得[key]的摘要,将字节转换为16进制字符串(不补零) */
    public static String hashStringPlain(String key) {
        String hash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(decodeString(76, 79, 7887));
            digest.update(key.getBytes());
            byte[] bytes = digest.digest();

            StringBuilder sb = new StringBuilder();
            // No padding is applied, so 0x0A adds only "a" and the length varies with the digest;
            // results do not match hashStringPadded for the same input.
            for (byte aByte : bytes) sb.append(Integer.toHexString(aByte & 0xFF));
            hash = sb.toString();
        } catch (Throwable t) {
            String tag = decodeString(79, 85, 1970);
            String msg = decodeString(85, 97, 4434);
            // Catches any Throwable, including one from a null key, logs it and returns "".
            Logger2.infoTagged(tag, msg, t);
        }
        return hash;
    }


    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Loops until read returns -1, so it blocks until the stream ends; the stream is left
        // open.
        for (int len = -1; -1 != (len = in.read(buffer)); ) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    public static String readString(InputStream in) throws IOException {
        // Decodes with the platform default charset and reads to end of stream without closing it.
        InputStreamReader reader = new InputStreamReader(in);
        char[] buffer = new char[1024];
        StringWriter out = new StringWriter();
        for (int len = -1; -1 != (len = reader.read(buffer)); ) {
            out.write(buffer, 0, len);
        }
        return out.toString();
    }

    /** * 关闭输入流 */
    public static void closeInputStream(InputStream in) {
        // Null is accepted and close failures are dropped, so this can be called from a finally
        // block whatever the stream's state.
        if (null != in) {
            try {
                in.close();
            } catch (Exception ignored) {

            }
        }
    }

    /** * 关闭输出流 */
    public static void closeOutputStream(OutputStream out) {
        if (null != out) {
            // Same contract as closeInputStream, for output streams.
            try {
                out.close();
            } catch (Exception ignored) {

            }
        }
    }

    /** * 按编码后的字节长度截断文本 */
    public static String truncateToBytes(String source, int length) {
        String desc = "";
        String encoding = decodeString(97, 102, 7749);
        // i is the current cut length; it starts at the limit and drops by one per pass until the
        // encoded text fits. With limit 5 and four characters of 2 bytes each: 4 chars (8 bytes),
        // 4 again, 3 (6 bytes), then 2 (4 bytes), which is returned.
        int i = length;
        try {
            do {
                // A null or empty source returns ""; an unsupported encoding or a negative length
                // is logged and the last desc, possibly "", is returned.
                if (!TextUtils.isEmpty(source)) {
                    desc = source.substring(0, source.length() < length ? source.length() : length);
                    while (desc.getBytes(encoding).length > length) {
                        desc = source.substring(0, --i > source.length() ? source.length() : i);
                    }
                }
            } while (false);
        } catch (Exception e) {
            Logger2.errorThrowable(e);
        }
        return desc;
    }

    /**
     * 对文件进行写操作
     */
    public static void writeString(File file, String string) throws IOException {
        // Encodes with the platform default charset before writing.
        writeBytes(file, string.getBytes());
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream truncates any existing content; the stream is closed in finally even
        // when write throws, and the IOException still reaches the caller.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            closeOutputStream(out);
        }
    }

    public static String readFileToString(File file) {
        FileInputStream stream = null;
        String desc;
        try {
            do {
                // Returns null when the file is missing or any Throwable occurs, and closes the
                // stream on both paths.
                if (!file.exists()) {
                    return null;
                }
                stream = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read, then decoded
                // with the default charset.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                desc = new String(buffer);
            } while (false);
        } catch (Throwable t) {
            desc = null;
            closeInputStream(stream);
            return desc;
        }

        closeInputStream(stream);
        return desc;
    }

    private static String decodeString(int start, int end, int key) {
        // Same XOR slice decoding as the other classes, over this class's own table.
        char[] buffer = new char[end - start];
        for (int i = 0; i < (end - start); i++) {
            buffer[i] = (char) (encryptedStrings[start + i] ^ key);
        }
        return new String(buffer);
    }
}
