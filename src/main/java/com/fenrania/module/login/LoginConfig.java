/*
 * Holds a compile-time false flag and two strings decoded once, when the class initializes.
 */
package com.fenrania.module.login;

public final class LoginConfig {

    public static final boolean FEATURE_FLAG = false;

    private static short[] encodedChars = {4403, 4415, 4413, 4478, 4414, 4401, 4413, 4387, 4478, 4413, 4415,
        4404, 4389, 4412, 4405, 4478, 4412, 4415, 4407, 4409, 4414, 4531, 4516, 4525, 4516, 4512, 4530, 4516};
    /**
     * encodedChars must stay declared above these initializers, or decoding would read a null
     * array. A takes indices 0 to 20 (21 chars) and B takes 21 to 27 (7 chars).
     */
    public static String stringConfigA = decodeString(0, 21, 4432);
    public static String stringConfigB = decodeString(21, 28, 4545);

    // XOR-decodes encodedChars[st, ed) with the given key.
    private static String decodeString(int st, int ed, int key) {
        char[] cas = new char[ed -st];
        for (int i = 0; i < ed -st; i++) {
            cas[i] = (char) (encodedChars[st + i] ^ key);
        }
        return new String(cas);
    }
}
