/*
 * Exposes two constant false flags, a version number and five strings, each rebuilt at class load
 * from its own slice of one shared short array XORed with its own key.
 */
package app.gms.install;

public final class ConfigKeys {
    public static final boolean debugMode = false;
    public static final boolean strictMode = false;
    public static final int versionCode = 20201024;
    private static short[] encodedChars = new short[] {3044, 3048, 3050, 2985, 3051, 3048, 3043, 3070, 2985, 3057,
            3054, 3061, 3059, 3058, 3046, 3051, 1095, 1104, 1113, 1104, 1108, 1094, 1104, 3997, 3985, 3987, 4048, 3984,
            3999, 3987, 3981, 4048, 3999, 3984, 3994, 4048, 3977, 3989, 3999, 3996, 3994, 12, 0, 2, 65, 1, 14, 2, 28,
            65, 14, 1, 11, 65, 24, 4, 14, 13, 11, 65, 10, 23, 27, 3296, 3324, 3299, 3324, 3298};

    /**
     * The five slices 0-16, 16-23, 23-41, 41-63 and 63-68 are contiguous and cover all 68 stored
     * values. Static fields initialize in textual order, so encodedChars must stay declared above
     * these fields; if it were moved below them, decode would read a null array and class loading
     * would fail.
     */
    public static String primaryKey = decode(0, 16, 2951);
    public static String secondaryKey = decode(16, 23, 1077);
    public static String prefixName = decode(23, 41, 4094);
    public static String suffixName = decode(41, 63, 111);
    public static String marker = decode(63, 68, 3282);

    // XOR-decodes the slice [start, end) of encodedChars
    private static String decode(int start, int end, int xorKey) {
        // Each stored value is XORed with the same key and cast to char, so one slice always
        // yields exactly end - start characters.
        char[] buffer = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            buffer[i] = (char) (encodedChars[start + i] ^ xorKey);
        }
        return new String(buffer);
    }
}
