/*
 * Records suppressed throwables in its own SuppressedExceptionCache instead of on the Throwable
 * itself. Each instance owns one cache, so only callers using the same suppressor see the same
 * lists.
 */
package app.component;

import java.util.Objects;

final class ThrowableSuppressor extends SuppressionStrategy {
    private final SuppressedExceptionCache suppressedCache = new SuppressedExceptionCache();

    @Override
    public final void addSuppressed(Throwable t, Throwable suppressed) {
        // Self-suppression is checked before the null check, so passing the same object twice
        // throws IllegalArgumentException.
        if (suppressed == t) {
            throw new IllegalArgumentException(decode(40, 72, 3676), suppressed);
        }
        Objects.requireNonNull(suppressed, decode(0, 40, 7275));
        // The list is a Vector, so concurrent adds are synchronized. Duplicates are kept and order
        // follows the calls.
        this.suppressedCache.getSuppressedList(t, true).add(suppressed);
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start, int end, int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    private static short[] encodedChars = new short[]{7231, 7171, 7182, 7243, 7192, 7198, 7195, 7195, 7193, 7182, 7192, 7192, 7182, 7183, 7243, 7182, 7187, 7176, 7182, 7195, 7199, 7170, 7172, 7173, 7243, 7176, 7178, 7173, 7173, 7172, 7199, 7243, 7177, 7182, 7243, 7173, 7198, 7175, 7175, 7237, 3599, 3641, 3632, 3642, 3708, 3631, 3625, 3628, 3628, 3630, 3641, 3631, 3631, 3637, 3635, 3634, 3708, 3637, 3631, 3708, 3634, 3635, 3624, 3708, 3645, 3632, 3632, 3635, 3627, 3641, 3640, 3698};
}
