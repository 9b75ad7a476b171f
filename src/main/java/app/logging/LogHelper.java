package app.logging;

import android.util.Log;
import app.util.DeviceInfo;

/**
 * Utility class for logging diagnostic output in the application.
 * 
 */
public class LogHelper {
	/**
	 * Holds 51 entries. Range 0..17 is the property name, 17..19 the two one-char values
	 * isDebugEnabled uses, 19..23 the trace punctuation, and 23..51 the static fields.
	 */
	private static short[] encodedChars = { 7937, 7936, 7943, 7952, 7938,
			8011, 7952, 7944, 7936, 7947, 7938, 8011, 7959, 7953, 7945, 7946,
			7938, 3478, 9007, 4318, 8143, 7243, 7253, 231, 230, 225, 246, 228,
			173, 246, 238, 230, 237, 228, 173, 241, 247, 239, 236, 228,
			9248, 2817, 2851, 2862, 2863, 2848, 2853, 2863, 2855, 2846, 2840, };

	private static String prefixA = decode(23, 40, 131);
	private static String prefixB = decode(40, 41, 9233);

	/**
	 * Range 41..51 reads the last ten entries of the array.
	 */
	public static String defaultTag = decode(41, 51, 2892);

	private LogHelper() {

		// prevents instantiation
	}

	/**
	 * Log a debug message. If logging is enabled the message will be written
	 * to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the debug message text
	 */
	public static void debug(final String tag, final String message) {
		// The property is read again on every call because nothing is cached here. The message is
		// formatted only after the check passes, so no stack walk happens while logging is off.
		if (isDebugEnabled()) {
			Log.d(tag, formatMessage(message, false));
		}
	}

	/**
	 * Log a error message. If logging is enabled the message will be written
	 * to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the error message text
	 */

	public static void error(final String tag, final String message) {
		if (isDebugEnabled()) {
			Log.e(tag, formatMessage(message, false));
		}
	}

	/**
	 * Log a info message. If logging is enabled the message will be written
	 * to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the info message text
	 */
	public static void info(final String tag, final String message) {
		if (isDebugEnabled()) {
			Log.i(tag, formatMessage(message, false));
		}
	}

	/**
	 * Log a debug message with the caller's location. If logging is enabled
	 * the message will be written to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the debug message text
	 */
	public static void debugWithTrace(final String tag, final String message) {
		if (isDebugEnabled()) {
			Log.d(tag, formatMessage(message, true));
		}
	}

	/**
	 * Log a error message with the caller's location. If logging is enabled
	 * the message will be written to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the error message text
	 */
	public static void errorWithTrace(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.e(tag, formatMessage(message, true));
		}
	}

	// Logging is on only when the system property holds the expected value
	private static boolean isDebugEnabled() {
		// The second argument is a single char from range 17..18. Whatever comes back is compared
		// below.
		final String value = DeviceInfo.getSystemProperty(decode(0, 17, 8037), decode(17, 18, 3494));
		// Calling equals on the decoded one-char constant means a null result counts as disabled.
		if (decode(18, 19, 8990).equals(value)) {
			return true;
		}
		return false;
	}

	/**
	 * Log a info message with the caller's location. If logging is enabled
	 * the message will be written to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the info message text
	 */
	public static void infoWithTrace(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.i(tag, formatMessage(message, true));
		}
	}

	/**
	 * Log a verbose message with the caller's location. If logging is enabled
	 * the message will be written to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the verbose message text
	 */

	public static void verboseWithTrace(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.v(tag, formatMessage(message, true));
		}
	}

	/**
	 * Log a warn message with the caller's location. If logging is enabled
	 * the message will be written to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the warning message text
	 */

	public static void warnWithTrace(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.w(tag, formatMessage(message, true));
		}
	}

	/**
	 * Log a verbose message. If logging is enabled the message will be written
	 * to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the verbose message text
	 */

	public static void verbose(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.v(tag, formatMessage(message, false));
		}
	}

	/**
	 * Log a warn message. If logging is enabled the message will be written
	 * to the system log.
	 * 
	 * @param tag
	 *            a tag identifying the source of the message
	 * @param message
	 *            the warning message text
	 */
	public static void warn(final String tag, final String message) {

		if (isDebugEnabled()) {
			Log.w(tag, formatMessage(message, false));
		}
	}

	// Prefixes the message with the calling file, method and line when requested
	private static String formatMessage(final String message,
			final boolean includeTrace) {
		String msg = message;
		final String separator = decode(19, 20, 4324);

		// Plain variants return the message as given and never create a Throwable.
		if (!includeTrace) {
			return msg;
		}

		StringBuffer sb = null;
		try {
			// A new Throwable records the current stack without being thrown.
			final Throwable e = new Throwable();
			final StackTraceElement[] elements = e.getStackTrace();
			// Index 0 is formatMessage and index 1 is the public LogHelper method, so index 2 is
			// its caller. This holds only while formatMessage is called directly from those
			// methods. An extra helper in between moves the caller to index 3.
			if (elements.length >= 3) {
				// When unknown, the file name is null and the line number is negative. Both are
				// appended as they are.
				final String fileName = elements[2].getFileName();
				final String method = elements[2].getMethodName();
				final int line = elements[2].getLineNumber();
				sb = new StringBuffer();
				// Layout: one opening char, then file, separator, method, separator, line, a
				// two-char closer, and finally the message.
				sb.append(decode(20, 21, 8179));
				sb.append(fileName);
				sb.append(separator);
				sb.append(method);
				sb.append(separator);
				sb.append(line);
				sb.append(decode(21, 23, 7285));
				sb.append(message);
			}
		} catch (final Throwable e) {
			return msg;
		}

		msg = sb.toString();

		return msg;
	}

	// XOR-decodes the range [s, e) of encodedChars with key k
	private static String decode(int s, int e, int k) {

		// Requires s <= e <= 51, the array length. Negative entries would wrap into the upper char
		// range through the cast below.
		char[] chars = new char[e - s];

		for (int i = 0; i < e - s; i++) {

			chars[i] = (char) (encodedChars[s + i] ^ k);
		}

		return new String(chars);

	}

}
