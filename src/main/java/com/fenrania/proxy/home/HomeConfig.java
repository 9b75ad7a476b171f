/*
 * Fixed constants: DEBUG_ENABLED is false, and PREF_NAME and PREF_KEY are decoded from ENCODED
 * when the class loads.
 */
package com.fenrania.proxy.home;

public final class HomeConfig {
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Declared above the strings on purpose: static fields initialize top to bottom, so decode
     * would see a null array if this moved below them.
     */
    private static short[] ENCODED = new short[]{3737, 3733, 3735, 3796, 3732, 3739, 3735, 3721, 3796, 3722, 3720, 3733, 3714, 3715, 3796, 3730, 3733, 3735, 3743, 4724, 4707, 4714, 4707, 4711, 4725, 4707};

    public static String PREF_NAME = decode(0, 19, 3834);

    public static String PREF_KEY = decode(19, 26, 4614);

    private static String decode(int start, int end, int key) {
        char[] d = new char[end - start];
        for (int i = 0; i < end - start; i++)
            d[i] = (char)(ENCODED[start + i] ^ key);
        return new String(d);
    }
}
