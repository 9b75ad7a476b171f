/*
 * Throws NullPointerException when either argument is null. The message joins decoded text to the
 * other argument, and the strings are decoded by XOR from encodedChars.
 */
package app.util.internal;

final class Checks {
	private static short[] encodedChars = {7390, 7365, 7388, 7388, 7312, 7366, 7377, 7388, 7365, 7381, 7312, 7385, 7390, 7312,
			7381, 7390, 7364, 7362, 7369, 7306, 7312, 2096, 2147, 2168, 2145, 2145, 5917, 5894, 5919, 5919, 5971, 5912,
			5910, 5898, 5971, 5914, 5917, 5971, 5910, 5917, 5895, 5889, 5898, 5961, 5971, 5917, 5894, 5919, 5919, 5966};

	static void checkNonNull(Object t, Object errorMessage) {
		// The value is checked first. When both arguments are null, the message ends with
		// String.valueOf(null), which is the text "null".
		if (t == null) {
			throw new NullPointerException(decode(26, 50, 6003).concat(String.valueOf(errorMessage)));
		}
		// Reached only with a non-null t, so t.toString() below runs on a real object.
		if (errorMessage == null) {
			throw new NullPointerException(decode(0, 21, 7344) + t.toString() + decode(21, 26, 2061));
		}
	}

	private static String decode(int start, int end, int key) {
		char[] chars = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(chars);
	}
}
