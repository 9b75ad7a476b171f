/*
 * Holds two encryption helpers. ByteEncoder compresses data and encrypts it under a fresh random
 * key and IV. It then passes the key and the IV each through RsaCipher and joins all three with a
 * one-character delimiter. KeyedCipher encrypts or decrypts with one of the strings in
 * CipherKeys.keys, chosen by a 1-based index, and can append that index to its encoded output.
 * Each nested class reads its own encodedChars table through its own decodeString. Every method
 * that returns a string reports failure as an empty string.
 */
package com.fenrania.and.libapp.codec;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides simple encryption and decryption.
 */
public final class CipherUtils {

    public static class ByteEncoder {

        /**
         * A new key and IV are generated on every call, so two calls on the same input give
         * different output.
         */
        public static String encryptToString(byte[] s) {
            try {
                byte[] key = generateKey();
                byte[] iv = generateIv();
                return encryptToString(key, iv, s);
            } catch (Exception ex) {
                return "";
            }
        }
        public static byte[] generateKey() throws Exception {
            SecureRandom random = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(decodeString(0, 3, 2446));
            // The generator is set for 128-bit keys from a fresh SecureRandom, so the returned
            // encoded key is 16 bytes.
            keyGenerator.init(128, random);
            SecretKey secretKey = keyGenerator.generateKey();
            return secretKey.getEncoded();
        }

        // 创建一个初始化向量，通常使用随机数
        /**
         * Generates a random 16 byte initial vector.
         */
        public static byte[] generateIv() {
            SecureRandom random = new SecureRandom();
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            return iv;
        }

        @SuppressLint("TrulyRandom")
        public static byte[] encrypt(byte[] key, byte[] iv, byte[] plainText)
                throws Exception {
            Key secretKey = new SecretKeySpec(key,
                    decodeString(3, 6, 2969));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(decodeString(6, 26, 4777));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            return cipher.doFinal(plainText);
        }

        /**
         * The order of steps matters to whoever splits the result. The plaintext is compressed
         * before encryption, and the three fields appear as cipher text, then wrapped key, then
         * wrapped IV. Any failure in compression, encryption, encoding or RsaCipher yields an
         * empty string rather than a partial result.
         */
        public static String encryptToString(byte[] key, byte[] iv, byte[] plainText) {
            final String DELIMITER = decodeString(26, 27, 2165);
            try {
                String cipherText = Base64Coder.encodeDefault(encrypt(key, iv,
                        GzipCompressor.compress(plainText)));
                String encryptedKey = RsaCipher.encrypt(key);
                String encryptedIv = RsaCipher.encrypt(iv);
                return cipherText + DELIMITER + encryptedKey + DELIMITER + encryptedIv;
            } catch (Exception e) {
                return "";
            }
        }

        // Decodes an XOR-obfuscated string from encodedChars.
        private static String decodeString(int start, int end, int xor) {
            char[] chars = new char[end - start];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (encodedChars[start + i] ^ xor);
            }
            return new String(chars);
        }

        private static short[] encodedChars = {2511,2507,2525,3032,3036,3018,4840,4844,4858,4742,4842,4843,4842,4742,4857,4834,4842,4858,4764,4857,4808,4813,4813,4800,4807,4814,2057};
    }

    public static class KeyedCipher {

        // 加密
        public static byte[] encrypt(int index, byte[] content) throws Exception {
            // Converts the 1-based index to an array position, so index 1 selects keys[0]. An
            // index of 0, a negative index or one past keys.length returns an empty array without
            // touching the cipher.
            index--;
            if (index >= 0 && CipherKeys.keys.length > index) {
                byte[] key = CipherKeys.keys[index].getBytes();
                Key keySpec = new SecretKeySpec(key, decodeString(0, 3, 3761));
                Cipher cipher = Cipher.getInstance(decodeString(3, 23, 111));
                // The cipher is initialised with only a key and no IV spec, unlike ByteEncoder and
                // CipherUtil.
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                return cipher.doFinal(content);
            }
            return new byte[0];
        }

        // 解密
        public static byte[] decrypt(int index, byte[] content) throws Exception {
            // Uses the same 1-based lookup as encrypt, so data encrypted with index n must be
            // decrypted with the same n.
            index--;
            if (index >= 0 && CipherKeys.keys.length > index) {
                byte[] key = CipherKeys.keys[index].getBytes();
                Key keySpec = new SecretKeySpec(key, decodeString(23, 26, 4193));
                Cipher cipher = Cipher.getInstance(decodeString(26, 46, 8184));
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return cipher.doFinal(content);
            }
            return new byte[0];
        }

        // 加密后编码为字符串，失败时返回空字符串
        public static String encryptToString(int index, byte[] content) {
            // Exceptions from encrypt or from the encoder become an empty string.
            try {
                byte[] text = encrypt(index, content);
                return Base64Coder.encodeDefault(text);
            } catch (Exception e) {
                return "";
            }
        }

        public static String encryptWithSuffix(int index, byte[] content) {
            String text = encryptToString(index, content);
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            // Appends a one-character separator and then the caller's original index, still
            // 1-based. For index 2, the result ends with that separator followed by 2. The index
            // is added only when encryption produced non-empty text.
            return text + decodeString(46, 47, 2757) + index;
        }

        // Decodes an XOR-obfuscated string from encodedChars.
        private static String decodeString(int start, int end, int xor) {
            char[] chars = new char[end - start];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (encodedChars[start + i] ^ xor);
            }
            return new String(chars);
        }

        private static short[] encodedChars = {3824,3828,3810,46,42,60,64,42,44,45,64,63,36,44,60,90,63,14,11,11,6,1,8,4128,4132,4146,8121,8125,8107,8151,8125,8123,8122,8151,8104,8115,8123,8107,8141,8104,8089,8092,8092,8081,8086,8095,2745};
    }

}
