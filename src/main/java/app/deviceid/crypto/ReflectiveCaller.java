/*
 * Calls a static method taking two Strings by reflection, with the class name and method name
 * XOR-encoded. It returns the given fallback whenever the lookup or the invocation throws.
 */
package app.deviceid.crypto;

import java.lang.reflect.Method;

public class ReflectiveCaller {
    public static String invokeStringMethod(String param, String fallback) {
        String result = fallback;
        try {
            Class<?> cls = Class.forName(decodeString(0, 27, 4162));
            Method method = cls.getMethod(decodeString(27, 30, 2713), String.class, String.class);
            // A null return from the invoked method is passed back unchanged, so callers must
            // handle null as well as the fallback.
            result = (String) method.invoke(cls, param, fallback);
        } catch (Exception e) {
        }
        return result;
    }

    private static short[] encodedStrings = {4131, 4140, 4134, 4144, 4141, 4139, 4134, 4204, 4141, 4145, 4204, 4113, 4155, 4145, 4150, 4135, 4143, 4114, 4144, 4141, 4146, 4135, 4144, 4150, 4139, 4135, 4145, 2814, 2812, 2797};

    // XOR-decodes the characters [start, end) of the encoded table with the given key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }
}
