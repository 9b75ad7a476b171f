package app.identifier;

import android.util.Log;

/**
 * Log util, use {@code Logger2.setEnabled} to enable.
 */
public class Logger2 {

    /**
     * Nulls become empty strings, so a missing key or value prints blank instead of the text null.
     */
    private static String formatPair(Object k, Object v) {

        if (k == null) {
            k = "";
        }
        if (v == null) {
            v = "";
        }
        return String.format(decodeString(0, 5, 673), k, v);
    }

    /**
     * Starts false, so debug through error print nothing until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * Set logger to be enabled or disabled.
     * @param enabled enabled
     */
    public static void setEnabled(boolean enabled) {
        // Logs on every call, even when disabling, and runs before the flag changes.
        Log.d(decodeString(20, 26, 373), decodeString(11, 20, 5697) + enabled);
        Logger2.enabled = enabled;
    }

    /**
     * log debug message, can be disabled by {@code setEnabled}
     * @param msg message
     * @param args args
     */
    public static void debug(String msg, Object ...args) {

        if (enabled) {
            String result = formatMessage(msg, args);
            Log.d(decodeString(5, 11, 6180), result);
        }
    }

    /**
     * log information message, can be disabled by {@code setEnabled}.
     * @param msg message
     * @param args args
     */
    public static void info(String msg, Object ...args) {
        if (enabled) {
            String result = formatMessage(msg, args);
            Log.i(decodeString(26, 32, 9881), result);
        }
    }

    /**
     * Warning message, can be disabled by {@code setEnabled}.
     *
     * @param msg message
     * @param args args
     */
    public static void warn(String msg, Object ...args) {

        if (enabled) {
            String result = formatMessage(msg, args);
            Log.w(decodeString(32, 38, 6913), result);
        }
    }

    /**
     * Error message, can be disabled by {@code setEnabled}.
     *
     * @param msg message
     * @param args args
     */
    public static void error(String msg, Object... args) {

        if (enabled) {
            String result = formatMessage(msg, args);
            Log.e(decodeString(38, 44, 2742), result);
        }
    }

    /**
     * Builds the log string from the message and key/value args.
     *
     * @param message message
     * @param args args
     * @return String
     */
    private static String formatMessage(String message, Object... args) {

        // Only a null message together with null args gives an empty string. A null message alone
        // is replaced by a fixed text, and formatting continues.
        if (message == null && args == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(decodeString(45, 50, 8164), message == null ? decodeString(44, 45, 5554) : message));
        if (args != null) {
            int length = args.length;
            int i = 0;
            // Args are read as key/value pairs. With 5 args, pairs (0,1) and (2,3) are written,
            // each followed by the separator because another arg follows, then args[4] is written
            // alone. With 4 args, only the first pair gets a separator.
            while (i + 1 < args.length) {
                sb.append(formatPair(args[i], args[i + 1]));
                if (i + 1 < length - 1) {
                    sb.append(decodeString(50, 51, 2841));
                }
                i += 2;
            }
            // An odd count leaves one last arg, which is written bare with no key.
            if (i == args.length - 1) {
                sb.append(args[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Must stay above label: static fields initialize in textual order, and label decodes from
     * this array.
     */
    private static short[] encodedStrings = {644, 722, 667, 644, 722, 6251, 6228, 6209, 6218, 6253, 6208, 5682, 5668, 5685, 5637, 5668, 5667, 5684, 5670, 5755, 314, 261, 272, 283, 316, 273, 9942, 9961, 9980, 9975, 9936, 9981, 6990, 7025, 7012, 7023, 6984, 7013, 2809, 2758, 2771, 2776, 2815, 2770, 5535, 8127, 8129, 8087, 8121, 8132, 2869, 4852, 4811, 4830, 4821, 4850, 4831};

    private static String label = decodeString(51, 57, 4795);

    private static String decodeString(int start, int size, int key) {
        char[] sb = new char[size - start];
        for (int i = 0; i < size - start; i++) {
            sb[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(sb);
    }
}
