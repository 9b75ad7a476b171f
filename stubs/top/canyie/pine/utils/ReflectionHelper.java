/*
 * Stand-in for Pine's reflection helper (top.canyie.pine:core): finds a declared method in a class
 * or its superclasses and makes it accessible.
 */
package top.canyie.pine.utils;

import java.lang.reflect.Method;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Method getMethod(Class<?> c, String name, Class<?>... paramTypes) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, paramTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodError("No method " + name + " in " + c);
    }
}
