/*
 * RSA encryption and decryption split into blocks. encrypt loads the built-in public key from
 * RsaKeys, encrypts with encryptRsa, and Base64-encodes the result through
 * Base64Coder.encodeDefault. encryptRsa and decryptRsa load a key from PKCS#8 or X.509 bytes via
 * loadKey, derive a block size from the modulus, and pass it to runCipher. runCipher calls doFinal
 * once per block and concatenates the outputs.
 */
package com.fenrania.and.libapp.codec;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 */
public class RsaCipher {

    //使用内置公钥进行rsa加密，并Base64编码结果
    public static String encrypt(byte[] str) throws Exception {
        // Any failure is swallowed and "" is returned, even though the signature declares
        // Exception.
        String result = "";

        try {
            result = Base64Coder.encodeDefault(encryptRsa(false, RsaKeys.publicKey(), str));
        } catch (Exception e) {
            //ignore
        }

        return result;
    }

    //获得公私钥
    private static RSAKey loadKey(boolean isPrivate, byte[] keyBytes) throws Exception {
        // Key-factory name comes from entries 0..2. isPrivate chooses a PKCS#8 private key or an
        // X.509 public key.
        KeyFactory kf = KeyFactory.getInstance(RsaCipher.decryptString(0x0000, 0x0003, 0x2461));

        return isPrivate ?
                (RSAPrivateKey) kf.generatePrivate(new PKCS8EncodedKeySpec(keyBytes)) :
                (RSAPublicKey) kf.generatePublic((new X509EncodedKeySpec(keyBytes)));

    }


    //加解密函数
    private static byte[] runCipher(int mode, Key key, int blockSize, byte[] in) throws Exception {
        // Transformation name from entries 3..22, XORed with a separate value.
        Cipher cp = Cipher.getInstance(RsaCipher.decryptString(0x0003, 0x0017, 0x0f3b));
        cp.init(mode, key);

        int out_pos = 0;
        int offset = 0;
        int inputLen = in.length;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Advances out_pos by at most blockSize per pass. For 300 bytes with blockSize 117, the
        // chunks are 117, 117 and 66, each encrypted separately and appended in order.
        while (inputLen - offset > 0) {
            out_pos += inputLen - offset > blockSize ? blockSize : inputLen - offset;
            bos.write(cp.doFinal(in, offset, out_pos - offset));
            offset = out_pos;

        }

        return bos.toByteArray();
    }

    //字符串加密函数
    public static byte[] encryptRsa(boolean isPrivate, byte[] keyBytes, byte[] str) throws Exception {
        RSAKey key = RsaCipher.loadKey(isPrivate, keyBytes);
        int RSA_paddingsize = 11;

        // Keeps 11 bytes of each modulus-sized block for padding. A 1024-bit modulus gives
        // (1025/8) - 11 = 117 plaintext bytes per block.
        int blockSize = (key.getModulus().bitLength() + 1) / 8 - RSA_paddingsize;

        // Mode 1 is Cipher.ENCRYPT_MODE.
        return runCipher(1, (Key) key, blockSize, str);
    }

    //字符串解密函数
    public static byte[] decryptRsa(boolean isPrivate, byte[] keyBytes, byte[] str) throws Exception {
        RSAKey key = loadKey(isPrivate, keyBytes);

        // Ciphertext blocks are the full modulus size, 128 bytes for a 1024-bit key, so each
        // encrypted chunk is decrypted on its own. Mode 2 below is Cipher.DECRYPT_MODE.
        int blockSize = (key.getModulus().bitLength() + 1) / 8;

        return runCipher(2, (Key) key, blockSize, str);
    }

    /**
     * 加密字符串数据表
     */
    private static short[] decryptKeys = {
            0x2433, 0x2432, 0x2420, 0x0f69,
            0x0f68, 0x0f7a, 0x0f14, 0x0f7e,
            0x0f78, 0x0f79, 0x0f14, 0x0f6b,
            0x0f70, 0x0f78, 0x0f68, 0x0f0a,
            0x0f6b, 0x0f5a, 0x0f5f, 0x0f5f,
            0x0f52, 0x0f55, 0x0f5c};

    /**
     * Rebuilds entries start..len-1 of decryptKeys by XOR with ch, with len acting as an exclusive
     * end index.
     */
    private static String decryptString(int start, int len, int ch) {
        StringBuilder decrypedStr = new StringBuilder();
        for (int i = 0; i < len - start; i++) {
            decrypedStr.append((char) (RsaCipher.decryptKeys[start + i] ^ ch));
        }
        return decrypedStr.toString();
    }
}
