/*
 * Encrypts and decrypts byte arrays with a symmetric cipher. The key and IV are the bytes of two
 * strings in the platform default charset. The algorithm and transformation names come from
 * decodeString, which XORs a slice of encodedChars with a per-call constant; encrypt and decrypt
 * read separate slices.
 */
package com.fenrania.and.libapp.codec;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides simple encryption and decryption with a key and IV given as strings.
 */
public final class CipherUtil {

	// 基础加密
	public static byte[] encrypt(String globalIv, String globalKey, byte[] content) throws Exception {
		// The key and IV byte lengths must suit the chosen cipher, or init throws. Every failure
		// propagates to the caller as an exception.
		Key keySpec = new SecretKeySpec(globalKey.getBytes(), decodeString(0, 3, 9792));
		Cipher cipher = Cipher.getInstance(decodeString(3, 23, 5229));
		IvParameterSpec iv = new IvParameterSpec(globalIv.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
		byte[] encrypted = cipher.doFinal(content);
		return encrypted;
	}

	// 基础解密
	public static byte[] decrypt(String globalIv, String globalKey, byte[] content) throws Exception {
		Key keySpec = new SecretKeySpec(globalKey.getBytes(), decodeString(23, 26, 9289));
		Cipher cipher = Cipher.getInstance(decodeString(26, 46, 2752));
		IvParameterSpec iv = new IvParameterSpec(globalIv.getBytes());
		cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
		return cipher.doFinal(content);
	}

	// Decodes an XOR-obfuscated string from encodedChars.
	private static String decodeString(int start, int end, int xor) {
		char[] chars = new char[end - start];
		for (int i = 0; i < chars.length; i++) {
			// Each short is XORed with xor and narrowed to char, and end - start chars are
			// produced starting at encodedChars[start].
			chars[i] = (char) (encodedChars[start + i] ^ xor);
		}
		return new String(chars);
	}

	private static short[] encodedChars = {9729,9733,9747,5164,5160,5182,5186,5166,5167,5166,5186,5181,5158,5166,5182,5208,5181,5132,5129,5129,5124,5123,5130,9224,9228,9242,2689,2693,2707,2799,2691,2690,2691,2799,2704,2699,2691,2707,2805,2704,2721,2724,2724,2729,2734,2727};
}
