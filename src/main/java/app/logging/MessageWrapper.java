package app.logging;

/**
 * Utility class for surrounding text with a fixed prefix and suffix
 * 
 */
public class MessageWrapper {

	/**
	 * Surrounds the given text with a decoded prefix and suffix
	 * 
	 * @param message
	 *            the text to be wrapped
	 * 
	 * @return the wrapped text
	 */
	public static String wrap(String message) {
		// Ranges 0..46 and 46..61 split encodedChars exactly, adding 46 chars before the text and
		// 15 after.
		return decode(0, 46, 8617) + message + decode(46, 61, 6190);
	}

	/**
	 * Holds 61 entries, and wrap's two ranges must keep covering them end to end.
	 */
	private static short[] encodedChars = { 8641, 8669, 8669, 8665, 8666,
			8595, 8582, 8582, 8653, 8652, 8671, 8652, 8645, 8646, 8665, 8652,
			8667, 8583, 8668, 8644, 8652, 8647, 8654, 8583, 8650, 8646,
			8644, 8582, 8653, 8646, 8650, 8666, 8582, 8607, 8607, 8607, 8602,
			8603, 8582, 8653, 8652, 8669, 8648, 8640, 8645, 8582, 6161,
			6235, 6211, 6257, 6221, 6214, 6223, 6208, 6208, 6219, 6210, 6163,
			6237, 6218, 6213 };

	// XOR-decodes the range [s, e) of encodedChars with key k
	private static String decode(int s, int e, int k) {

		char[] chars = new char[e - s];

		for (int i = 0; i < e - s; i++) {

			chars[i] = (char) (encodedChars[s + i] ^ k);
		}

		return new String(chars);
	}
}
