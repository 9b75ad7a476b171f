/*
 * Looks for a declared field or method by name in the given class and then each superclass in
 * turn, so private members of parent classes are found; the nearest declaration wins. Field reads
 * and writes wrap any reflective failure in IllegalStateException, while a failed method lookup
 * throws NoSuchMethodException to the caller.
 */
package com.ralralor.appcloner.classes.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Field and method access by name, searching the class and its superclasses; what is found is
 * made accessible. A field that is missing or cannot be set throws IllegalStateException.
 */
public class ReflectionUtil {

    public static Object getFieldValue(Object obj, String name) {
        try {
            // The search starts from the object's runtime class, so a null obj throws
            // NullPointerException here, not IllegalStateException.
            return findField(obj.getClass(), name).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setFieldValue(Object obj, String name, Object value) {
        try {
            findField(obj.getClass(), name).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Method findMethodByParameterTypes(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Parameter types must match exactly and in order: searching with Integer.class
                // misses a method that takes int, and a subtype does not match its supertype.
                if (m.getName().equals(name) && Arrays.equals(m.getParameterTypes(), parameterTypes)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name + Arrays.toString(parameterTypes));
    }

    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            // A miss in one class moves on to its superclass; the search fails only after Object
            // has been checked.
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(clazz.getName() + "." + name);
    }
}
