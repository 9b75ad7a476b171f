/*
 * Resolves a helper object and two reflective Method handles once, during class initialization,
 * from classes named in the string table. Each is left null when its lookup fails. The class also
 * provides two plain Throwable utilities. The static block calls c() first, and b and c are looked
 * up only when that returned non-null; c must also survive one test invocation in d().
 */
package com.google.android.gms.internal.ads;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.CheckForNull;

public final class ll {
    private static short[] $ = {2653, 2655, 2638, 2665, 2638, 2651, 2649, 2641, 2670, 2632, 2651, 2649, 2655, 2687,
            2646, 2655, 2647, 2655, 2644, 2638, 7164, 7162, 7137, 7073, 7138, 7142, 7164, 7148, 7073, 7132, 7143, 7150,
            7165, 7146, 7147, 7132, 7146, 7148, 7165, 7146, 7163, 7164, 5353, 5355, 5370, 5316, 5359, 5368, 5359, 5314,
            5359, 5344, 5353, 5327, 5357, 5357, 5355, 5373, 5373, 2260, 2262, 2247, 2272, 2247, 2258, 2256, 2264, 2279,
            2241, 2258, 2256, 2262, 2295, 2262, 2243, 2247, 2267, 2190, 2184, 2195, 2259, 2192, 2196, 2190, 2206, 2259,
            2231, 2204, 2187, 2204, 2225, 2204, 2195, 2202, 2236, 2206, 2206, 2200, 2190, 2190};
    /**
     * Method taking a Throwable and an int; null when a is null or the lookup failed.
     */
    @CheckForNull
    private static final Method b;
    /**
     * Method taking one Throwable, kept only after d's trial call on a succeeded.
     */
    @CheckForNull
    private static final Method c;
    /**
     * Result of c(); null skips both Method lookups.
     */
    @CheckForNull
    private static final Object a;

    /**
     * Rethrows only unchecked throwables; a checked exception or null returns normally, so callers
     * must handle those themselves.
     */
    public static void a(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }

    /**
     * Captures whatever sl.c prints for the throwable into a String.
     */
    public static String b(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        sl.c(throwable, new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    @CheckForNull
    private static Object c() {
        Object object = null;
        try {
            // forName with initialize false and a null loader searches the bootstrap loader
            // without running the class's static initializer. Invoking with a null receiver means
            // the named no-argument method is static.
            object = Class.forName(ll.$(20, 42, 7055), false, null).getMethod(ll.$(42, 59, 5262)).invoke(null);
        } catch (ThreadDeath threadDeath) {
            throw threadDeath;
        } catch (Throwable throwable) {
            return null;
        }
        return object;
    }

    @CheckForNull
    private static Method d(Object object) {
        try {
            Method method = ll.e(ll.$(59, 77, 2227), Throwable.class);
            if (method == null) {
                return null;
            }
            // A trial call with a fresh Throwable; if it throws one of the caught exceptions, the
            // method is discarded and null returned.
            method.invoke(object, new Throwable());
            return method;
        } catch (UnsupportedOperationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    @CheckForNull
    private static Method e(String name, Class<?> ... parameterTypes) throws ThreadDeath {
        try {
            return Class.forName(ll.$(77, 100, 2301), false, null).getMethod(name, parameterTypes);
        } catch (ThreadDeath threadDeath) {
            throw threadDeath;
        } catch (Throwable throwable) {
            return null;
        }
    }

    // Decodes an XOR-masked string from the table.
    private static String $(int start, int end, int key) {
        int index = 0;
        char[] chars = new char[end - start];
        while (index < end - start) {
            chars[index] = (char) ($[start + index] ^ key);
            ++index;
        }
        return new String(chars);
    }

    static {
        // a must be assigned first because both later lookups depend on it being non-null.
        Object object = a = ll.c();
        b = object == null ? null : ll.e(ll.$(0, 20, 2618), Throwable.class, Integer.TYPE);
        c = a != null ? ll.d(a) : null;
    }
}
