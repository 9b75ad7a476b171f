/*
 * Holds fixed version and build numbers and a label string that is rebuilt once, at class load, by
 * XORing each of five stored values with one key.
 */
package app.gms.install;

public class AppConstants {
    public static final int versionCode = 20201024;
    public static final int buildCode = 867911;
    private static short[] encodedChars = new short[] {1263, 1267, 1260, 1267, 1261};
    public static String label = decode(0, 5, 1245);

    // XOR-decodes the slice [start, end) of encodedChars
    private static String decode(int start, int end, int xorKey) {
        // The output length is end - start, so start must be at most end and end must lie within
        // encodedChars, or the array access throws.
        char[] buffer = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            buffer[i] = (char) (encodedChars[start + i] ^ xorKey);
        }
        return new String(buffer);
    }
}
