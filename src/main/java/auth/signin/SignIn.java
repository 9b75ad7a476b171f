/*
 * Defines two sign-in API descriptors when the class loads. API pairs SignInClientBuilder with
 * CLIENT_KEY, and NO_OPTIONS_API pairs NoOptionsClientBuilder with CLIENT_KEY_WITH_OPTIONS. The
 * static block creates the keys and builders before the descriptors because the descriptor
 * constructors take them as arguments. Each name and scope string is decoded from a slice of
 * ENCODED_CHARS.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.y;

public final class SignIn {
    public static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.signin.internal.a_2, SignInOptions> CLIENT_BUILDER;
    private static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.signin.internal.a_2, NoOptions> NO_OPTIONS_BUILDER;
    public static final com.google.android.gms.common.api.a_2<SignInOptions> API;
    private static final com.google.android.gms.common.api.a_2<NoOptions> NO_OPTIONS_API;
    private static final com.google.android.gms.common.api.a_2.g_2<com.google.android.gms.signin.internal.a_2> CLIENT_KEY;
    @y
    private static final com.google.android.gms.common.api.a_2.g_2<com.google.android.gms.signin.internal.a_2> CLIENT_KEY_WITH_OPTIONS;
    private static final Scope PRIMARY_SCOPE;
    private static final Scope SECONDARY_SCOPE;
    /**
     * This array must stay declared above the static block, because static initializers run in
     * text order and decodeString would otherwise find it null. The slices 0-7, 7-12, 12-22 and
     * 22-41 cover all 41 entries with no overlap.
     */
    private static short[] ENCODED_CHARS = new short[]{12018, 12016, 12013, 12004, 12011, 12014, 12007, 2466, 2474, 2470, 2478, 2475, 2720, 2714, 2708, 2717, 2746, 2717, 2781, 2738, 2723, 2746, 1479, 1533, 1523, 1530, 1501, 1530, 1466, 1501, 1498, 1472, 1489, 1478, 1498, 1493, 1496, 1483, 1493, 1476, 1501};

    static {
        CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();
        // This is a separate key instance from CLIENT_KEY, so the two descriptors never share one.
        CLIENT_KEY_WITH_OPTIONS = new com.google.android.gms.common.api.a_2.g_2<>();
        CLIENT_BUILDER = new SignInClientBuilder();
        NO_OPTIONS_BUILDER = new NoOptionsClientBuilder();
        PRIMARY_SCOPE = new Scope(decodeString(0, 7, 11906));
        SECONDARY_SCOPE = new Scope(decodeString(7, 12, 2503));
        API = new com.google.android.gms.common.api.a_2<>(decodeString(12, 22, 2803), CLIENT_BUILDER, CLIENT_KEY);
        NO_OPTIONS_API = new com.google.android.gms.common.api.a_2<>(decodeString(22, 41, 1428), NO_OPTIONS_BUILDER, CLIENT_KEY_WITH_OPTIONS);
    }

    /**
     * Builds a string of end - start characters, each being ENCODED_CHARS[start + i] XORed with
     * key and narrowed to char. For example, decodeString(7, 12, 2503) produces 5 characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (ENCODED_CHARS[start + index] ^ key);
        }
        return new String(chars);
    }
}
