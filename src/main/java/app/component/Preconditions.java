/*
 * Null-check helpers. The first two return their argument after Objects.requireNonNull, so a check
 * can sit inside an expression, and a null raises NullPointerException. The third returns nothing
 * and throws IllegalStateException with a message built from the class name.
 */
package app.component;

import java.util.Objects;

public final class Preconditions {
    private static short[] encodedChars = new short[]{5778, 5855, 5831, 5825, 5830, 5778, 5840, 5847, 5778, 5825, 5847, 5830};

    public static <T> T requireNonNull(T t) {
        Objects.requireNonNull(t);
        return t;
    }

    public static <T> T requireNonNullWithMessage(T t, String message) {
        Objects.requireNonNull(t, message);
        return t;
    }

    public static <T> void requireNonNullOfClass(T t, Class<T> cls) {
        if (t == null) {
            // The message is the class's canonical name followed by a decoded 12-character suffix.
            // String.valueOf turns a null canonical name, as for anonymous or local classes, into
            // the text null instead of failing.
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(decodeString(0, 12, 5810)));
        }
    }

    // XORs the slice [start, end) of encodedChars with key.
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ((short) (encodedChars[start + index] ^ key));
        }
        return new String(chars);
    }
}
