/*
 * Fixed constants: DEBUG_ENABLED is false, and PREF_NAME and PREF_KEY are decoded from ENCODED
 * when the class loads.
 */
package com.fenrania.proxy.login;

public final class LoginConfig {
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Declared above the strings on purpose: static fields initialize top to bottom, so decode
     * would see a null array if this moved below them.
     */
    private static short[] ENCODED = new short[]{8849, 8861, 8863, 8924, 8860, 8851, 8863, 8833, 8924, 8834, 8832, 8861, 8842, 8843, 8924, 8862, 8861, 8853, 8859, 8860, 9059, 9076, 9085, 9076, 9072, 9058, 9076};

    public static String PREF_NAME = decode(0, 20, 8946);

    public static String PREF_KEY = decode(20, 27, 8977);

    private static String decode(int start, int end, int key) {
        char[] d = new char[end - start];
        for (int i = 0; i < end - start; i++)
            d[i] = (char)(ENCODED[start + i] ^ key);
        return new String(d);
    }
}
