/*
 * Provides small string helpers: a null-or-empty check used by DeviceIdProvider, and a hash
 * computed the same way as String.hashCode.
 */
package app.deviceid.crypto;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Must stay declared above pattern. Static fields initialize in order, and pattern's
     * initializer reads this table through decodeString.
     */
    private static short[] encodedStrings = {148, 231, 181, 177, 182, 225, 149, 151};

    private static final Pattern pattern = Pattern.compile(decodeString(0, 8, 188));

    /**
     * Computes h = 31*h + c over the characters, with int overflow wrapping. "ab" gives 97*31 + 98
     * = 3105, an empty string gives 0, and null throws NullPointerException.
     */
    public static int javaHash(String source) {
        int hash;
        int hash2 = 0;
        int len = source.length();
        if (len > 0) {
            char[] val = source.toCharArray();
            int i = 0;
            while (true) {
                hash = hash2;
                if (i >= val.length) {
                    break;
                }
                hash2 = (hash * 31) + val[i];
                i++;
            }
            // hash holds the value from before the failed bounds check, which is the finished
            // hash.
            hash2 = hash;
        }
        return hash2;
    }

    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.length() <= 0;
    }

    // XOR-decodes the characters [start, end) of the encoded table with the given key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }
}
