package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;

/**
 * Utility functions for dealing with hex-encoded strings.
 */
@com.google.android.gms.common.annotation.a_2
public class n {

	private static final char[] a =
			new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	private static final char[] b =
			new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	private static short[] $ = {607, 626, 623, 567, 612, 611, 613, 638, 633, 624, 567, 639, 630, 612, 567, 632, 627, 627, 567, 633, 610, 634, 629, 626, 613, 567, 632, 625, 567, 628, 639, 630, 613, 630, 628, 611, 626, 613, 612};

	/**
	 * Returns a lower case hex string of the bytes.
	 *
	 * @param bytes The bytes to encode.
	 * @return The hexadecimal string.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static String a(@RecentlyNonNull byte[] bytes) {
		// Each byte becomes two characters, so the output length is always twice the input length.
		int len = bytes.length * 2;
		char[] hex = new char[len];
		int i = 0;
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF turns the signed byte into 0-255; for example -1 becomes 255,
			// written as "ff".
			int c = bytes[j] & 0x00FF;
			hex[(i++)] = b[(c >>> 4)];
			hex[(i++)] = b[(c & 0xF)];
		}
		return new String(hex);
	}

	/**
	 * Returns an upper case hex string of the bytes.
	 *
	 * @param bytes The bytes to encode.
	 * @return The hexadecimal string.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static String b(@RecentlyNonNull byte[] bytes) {
		return c(bytes, false);
	}

	/**
	 * Returns an upper case hex string of the bytes with option to ignore the last byte when it
	 * is zero.
	 *
	 * @param bytes     The bytes to encode.
	 * @param omitZeros True when ignoring the last zero.
	 * @return The hexadecimal string.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static String c(@RecentlyNonNull byte[] bytes, boolean omitZeros) {
		int length = bytes.length;
		StringBuilder sb = new StringBuilder(length * 2);

		for (int i = 0; i < length; i++) {
			// Only a zero in the final position is dropped; for example {0x0A, 0x00} with
			// omitZeros gives "0A", and zeros elsewhere are kept.
			if (omitZeros && i == length - 1 && (bytes[i] & 0xFF) == 0) {
				return sb.toString();
			}

			// The mask runs before the shift, so the sign bit cannot push the index past 15.
			sb.append(a[(bytes[i] & 0xF0) >>> 4]);
			sb.append(a[(bytes[i] & 0xF)]);
		}
		return sb.toString();
	}

	/**
	 * Returns a byte[] from a hex string.
	 *
	 * @param encoded - String read from source.
	 * @return representing the decoding of the String.
	 * @throws IllegalArgumentException On string length odd or invalid encoding character
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static byte[] d(@RecentlyNonNull String encoded) throws IllegalArgumentException {
		int len = encoded.length();
		// Odd lengths are rejected up front, since each byte needs two characters.
		if (len % 2 != 0) {
			throw new IllegalArgumentException($(0, 39, 535));
		}
		byte[] values = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// parseInt allows a sign, so a pair such as "-1" is accepted and gives 0xFF; other
			// non-hex pairs throw NumberFormatException.
			values[i / 2] = (byte) Integer.parseInt(encoded.substring(i, i + 2), 16);
		}
		return values;
	}

    // Decodes a string stored as XOR-masked characters.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
