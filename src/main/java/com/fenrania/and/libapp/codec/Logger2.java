/*
 * Provides one eagerly created logger for the package, with a tag from decodeString. Output stays
 * off until setEnabled(true) is called, because enabled starts as false.
 */
package com.fenrania.and.libapp.codec;

public class Logger2 extends AbstractLogger {

	private static Logger2 INSTANCE = new Logger2();
	private boolean enabled;

	private Logger2() {
	}

	public static Logger2 getInstance() {
		return INSTANCE;
	}

	@Override
	public String getTag() {
		return decodeString(0, 12, 1542);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Affects only this instance. The level threshold is the separate static minLevel that every
	 * AbstractLogger shares.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	// Decodes an XOR-obfuscated string from encodedChars.
	private static String decodeString(int start, int end, int xor) {
		char[] chars = new char[end - start];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ xor);
		}
		return new String(chars);
	}

	private static short[] encodedChars = {1604,1639,1647,1634,1651,1611,1641,1636,1621,1650,1639,1650};
}
