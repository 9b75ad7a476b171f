/*
 * Holds two public string keys, KEY_PRIMARY and KEY_SECONDARY, which are unmasked from a short
 * table when the class is initialized.
 */
package com.fenrania.module.home;

public final class HomeConstants {
    public static final boolean DEBUG = false;

    /**
     * Must stay above the two keys, because static fields initialize in textual order and decode
     * would otherwise read a null table. KEY_PRIMARY takes 20 characters with key 3191;
     * KEY_SECONDARY takes 7 with key 4146.
     */
    private static short[] encoded = new short[]{
            3092,
            3096,
            3098,
            3161,
            3097,
            3094,
            3098,
            3076,
            3161,
            3098,
            3096,
            3091,
            3074,
            3099,
            3090,
            3161,
            3103,
            3096,
            3098,
            3090,
            4160,
            4183,
            4190,
            4183,
            4179,
            4161,
            4183
    };

    public static String KEY_PRIMARY = decode(0, 20, 3191);
    public static String KEY_SECONDARY = decode(20, 27, 4146);


    private static String decode(int i, int i2, int i3) {
        char[] chars = new char[(i2 - i)];
        for (int i4 = 0; i4 < i2 - i; i4++) {
            chars[i4] = (char) (encoded[i + i4] ^ i3);
        }
        return new String(chars);
    }

}
