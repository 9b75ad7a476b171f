/*
 * Encrypts and decrypts strings with a symmetric block cipher and carries the ciphertext as hex
 * text. encryptToHex and decryptFromHex both take the key from getKey and the IV from getIv, and
 * each of these goes through Rc4Cipher.rc4Process on every call, so both directions get the same
 * key and IV. The algorithm names, the charset name, the hex alphabet and the encoded IV are
 * stored XOR-encoded in encodedStrings and rebuilt by decodeString when used. Failures never
 * propagate, and both public methods return null instead.
 */
package app.deviceid.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCodec {
    /**
     * Returns null when key setup or encryption throws. The text is turned into bytes with the
     * platform default charset, so decryptFromHex restores it only under the same default.
     */
    public static String encryptToHex(String data) {
        byte[] encrypted = null;
        try {
            encrypted = encryptAes(getKey(), data.getBytes());
        } catch (Exception e) {
        }
        if (encrypted != null) {
            return toHex(encrypted);
        }
        return null;
    }

    /**
     * Builds two characters per byte, high nibble first. A null array gives an empty string, not
     * null.
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(hexString, bytes[i]);
        }
        return hexString.toString();
    }

    /**
     * The mask with 15 after the shift keeps both indexes in 0..15 even for negative bytes. For
     * byte -1 the shift gives -1, and -1 & 15 is 15 for both halves.
     */
    private static void appendHexByte(StringBuffer hexString, byte b) {
        String hexChars = decodeString(0, 16, 3931);
        hexString.append(hexChars.charAt((b >> 4) & 15));
        hexString.append(hexChars.charAt(b & 15));
    }

    /**
     * Each call passes a new 16-byte array through rc4Process. That method re-keys from the start
     * every time, so every call yields the same key bytes.
     */
    private static byte[] getKey() throws Exception {
        // RC4-encrypted AES key bytes (placeholder)
        byte[] k1 = new byte[16];
        return Rc4Cipher.rc4Process(k1);
    }

    /**
     * Reads two hex digits per byte and ignores an odd trailing digit. A non-hex pair throws
     * NumberFormatException, which decryptFromHex turns into null. For example "ff" parses to 255,
     * and byteValue gives -1.
     */
    private static byte[] fromHex(String hexString) {
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return result;
    }

    private static byte[] encryptAes(byte[] key, byte[] data) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key, decodeString(16, 19, 9099));
        Cipher cipher = Cipher.getInstance(decodeString(19, 39, 2253));
        // Mode 1 is Cipher.ENCRYPT_MODE. decryptAes uses mode 2 with the same key and IV, so the
        // two methods round-trip.
        cipher.init(1, secretKey, new IvParameterSpec(getIv()));
        return cipher.doFinal(data);
    }

    public static String decryptFromHex(String hexData) {
        try {
            // Any failure returns null, such as bad hex, a wrong key or bad padding.
            return new String(decryptAes(getKey(), fromHex(hexData)));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] getIv() {
        try {
            // Flag 2 is Base64.NO_WRAP. The decoded bytes then pass through rc4Process in place.
            byte[] rawIv = Base64.decode(decodeString(39, 63, 7084).getBytes(decodeString(63, 68, 2340)), 2);
            if (rawIv != null) {
                return Rc4Cipher.rc4Process(rawIv);
            }
        } catch (Exception e) {
        }
        // Reached only when decoding throws or gives null. The fallback is a new 16-byte array.
        return new byte[16];
    }

    private static byte[] decryptAes(byte[] key, byte[] encrypted) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key, decodeString(68, 71, 9957));
        Cipher cipher = Cipher.getInstance(decodeString(71, 91, 9607));
        cipher.init(2, secretKey, new IvParameterSpec(getIv()));
        return cipher.doFinal(encrypted);
    }

    /**
     * Holds several encoded strings back to back. Each decodeString call picks its slice by start
     * and end index, together with the key that slice was encoded with.
     */
    private static short[] encodedStrings = {3947, 3946, 3945, 3944, 3951, 3950, 3949, 3948, 3939, 3938, 3866, 3865, 3864, 3871, 3870, 3869, 9162, 9166, 9176, 2188, 2184, 2206, 2274, 2190, 2191, 2190, 2274, 2205, 2182, 2190, 2206, 2296, 2205, 2220, 2217, 2217, 2212, 2211, 2218, 7141, 7161, 7165, 7167, 7130, 7145, 7066, 7134, 7069, 7160, 7114, 7146, 7164, 7112, 7164, 7145, 7110, 7114, 7111, 7104, 7136, 7131, 7057, 7057, 2417, 2416, 2402, 2313, 2332, 9892, 9888, 9910, 9670, 9666, 9684, 9640, 9668, 9669, 9668, 9640, 9687, 9676, 9668, 9684, 9650, 9687, 9702, 9699, 9699, 9710, 9705, 9696};

    // XOR-decodes the characters [start, end) of the encoded table with the given key
    private static String decodeString(int start, int end, int key) {
        // Indexes outside encodedStrings throw ArrayIndexOutOfBoundsException, and each call
        // allocates a new string.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }
}
