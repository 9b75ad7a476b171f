/*
 * Turns bytes into text built from the 64 entries of ALPHABET, with each output symbol carrying
 * six bits, and turns such text back into bytes. encode maps each 3-byte group to 4 symbols, pads
 * a short final group with byte 61 and inserts line feeds. decode skips whitespace and maps each
 * symbol back to its 6-bit value to rebuild the bytes. It returns null on any byte outside the
 * recognised ranges.
 */
package com.fenrania.and.libapp.codec;

import java.io.UnsupportedEncodingException;

/**
 * Provides simple byte encode and decode.
 */
public final class ByteCodec {

	/** Encoding table. */
	private static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83,
			84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112,
			113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

	public static String encode(byte[] s, String charset) throws UnsupportedEncodingException {
		final int len34 = 4 * s.length / 3;
		// The output is sized at about four thirds of the input plus room for line feeds and the
		// padded tail. For 10 input bytes, len34 is 13 and the array holds 13 + 0 + 3 = 16 bytes,
		// which is exactly the 12 group symbols plus 4 for the final byte.
		final byte[] array4 = new byte[len34 + (len34 / 76 + 3)];

		final int len43 = s.length - s.length % 3;
		int j = 0;
		int indexOfLcOut = 0;
		// Encode complete 3-byte groups.
		for (int i = 0; i < len43; i += 3) {
			array4[indexOfLcOut++] = ALPHABET[(s[i] & 255) >> 2];
			array4[indexOfLcOut++] = ALPHABET[(s[i] & 3) << 4 | (s[i + 1] & 255) >> 4];
			array4[indexOfLcOut++] = ALPHABET[(s[i + 1] & 15) << 2 | (s[i + 2] & 255) >> 6];
			array4[indexOfLcOut++] = ALPHABET[s[i + 2] & 63];
			// Add wrap line.
			if ((indexOfLcOut - j) % 76 == 0 && indexOfLcOut != 0) {
				array4[indexOfLcOut++] = 10;
				j++;
			}
		}
		// Encode the remaining one or two bytes with padding.
		switch (s.length % 3) {
			case 1 :
				array4[indexOfLcOut++] = ALPHABET[(s[len43] & 255) >> 2];
				array4[indexOfLcOut++] = ALPHABET[(s[len43] & 3) << 4];
				array4[indexOfLcOut++] = 61;
				array4[indexOfLcOut++] = 61;
				break;
			case 2 :
				array4[indexOfLcOut++] = ALPHABET[(s[len43] & 255) >> 2];
				int i = s[len43 + 1] & 255;
				array4[indexOfLcOut++] = ALPHABET[(s[len43] & 3) << 4 | i >> 4];
				array4[indexOfLcOut++] = ALPHABET[(s[len43 + 1] & 15) << 2];
				array4[indexOfLcOut++] = 61;
				break;
		}
		// Only the filled prefix becomes the string, because the array can be a few bytes longer
		// than what was written.
		return new String(array4, 0, indexOfLcOut, charset);
	}

	public static byte[] decode(byte[] s) {
		return decode(s, s.length);
	}

	public static byte[] decode(byte[] s, int end) {
		// The capacity assumes that every 4 input bytes yield at most 3 output bytes. Input
		// shorter than 4 bytes returns an empty array without being read.
		int len = end / 4 * 3;
		if (len == 0) {
			return new byte[0];
		}
		final byte[] outBuff = new byte[len];

		int padding = 0;
		int value = 0;
		// Strip trailing whitespace and count the '=' padding.
		while (true) {
			byte value1 = s[end - 1];
			if (value1 == 10 || value1 == 13 || value1 == 32 || value1 == 9) {
				end--;
			} else {
				if (value1 != 61) {
					break;
				}
				// Each trailing 61 that is removed increments padding. Padding later decides how
				// many bytes the final partial group yields.
				padding++;
				end--;
			}
		}

		int i = 0;
		int j = 0;
		int k = 0;
		while (i < end) {
			int b1 = s[i++];
			if (b1 == 10 || b1 == 13 || b1 == 32 || b1 == 9) {
				continue;
			}
			// Maps the symbol ranges back to positions 0–63: 65–90 become 0–25, 97–122 become
			// 26–51, 48–57 become 52–61, and 43 and 47 become 62 and 63. For example, 100 minus 71
			// gives 29.
			if (b1 >= 65 && b1 <= 90) {
				b1 -= 65;
			} else if (b1 >= 97 && b1 <= 122) {
				b1 -= 71;
			} else if (b1 >= 48 && b1 <= 57) {
				b1 += 4;
			} else if (b1 == 43) {
				b1 = 62;
			} else if (b1 == 47) {
				b1 = 63;
			} else {
				return null;
			}
			// value is an int accumulator and only its low 24 bits are ever read. Older symbols
			// shifted above those bits therefore do not affect the result.
			value = value << 6 | (byte) b1;

			// After every fourth symbol, the low 24 bits hold three complete bytes, which are
			// written highest first.
			if (k % 4 == 3) {
				outBuff[j++] = (byte) ((value & 0xFF0000) >> 16);
				outBuff[j++] = (byte) ((value & 0xFF00) >> 8);
				outBuff[j++] = (byte) (value & 0xFF);
			}
			k++;
		}

		// With one padding byte, the final group has three symbols, which is 18 bits. Shifting
		// left by 6 aligns them to 24 bits, and the top two bytes are emitted. With two padding
		// bytes, the two symbols shifted by 12 give a single byte.
		if (padding > 0) {
			int temp = value << padding * 6;
			outBuff[j++] = (byte) ((temp & 0xFF0000) >> 16);
			if (padding == 1) {
				outBuff[j++] = (byte) ((temp & 0xFF00) >> 8);
			}
		}

		// Trims the result to the bytes actually written. This is fewer than len whenever
		// whitespace or padding was present.
		final byte[] out = new byte[j];
		System.arraycopy(outBuff, 0, out, 0, j);
		return out;
	}
}
