/*
 * Sets the Pine hook engine's debug flags and remembers which class loader later reflective calls
 * use. After onCreate, invokeSecondaryStatic resolves classes against the context's loader; before
 * it, against the loader of this class. The method match uses only name, static-ness and argument
 * count, so among overloads with equal counts whichever getDeclaredMethods lists first is called.
 */
package com.ralralor.appcloner.classes;

import android.content.Context;

import com.ralralor.appcloner.classes.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import top.canyie.pine.PineConfig;

/**
 * Start of the cloner runtime inside the clone: sets up the hook engine and reaches the secondary
 * classes (the clone's hook layer) by class and method name.
 */
public class DefaultProvider {
    private static final String TAG = DefaultProvider.class.getSimpleName();

    /** Where the secondary classes are loaded from: the clone's own class loader once it runs. */
    private static ClassLoader sSecondaryClassLoader;

    public static void initPineHook(boolean debuggable) {
        PineConfig.debug = debuggable;
        PineConfig.debuggable = debuggable;
    }

    /**
     * The loader is kept in a static field, so the last onCreate decides it for every later call
     * in the process.
     */
    public void onCreate(Context context) {
        Log.i(TAG, "onCreate; context: " + context);
        sSecondaryClassLoader = context.getClassLoader();
    }

    /**
     * Calls the static method of that name of a secondary class with these arguments (matched by
     * count) and returns its result.
     */
    public static Object invokeSecondaryStatic(String className, String methodName, Object... args) throws Exception {
        Log.i(TAG, "invokeSecondaryStatic; args: " + Arrays.toString(args));
        ClassLoader classLoader = sSecondaryClassLoader != null ? sSecondaryClassLoader : DefaultProvider.class.getClassLoader();
        // Passing true initializes the class, so its static initializers run before the method is
        // looked up.
        Class<?> clazz = Class.forName(className, true, classLoader);
        for (Method method : clazz.getDeclaredMethods()) {
            // Parameter types are not compared: a two-argument call takes the first static method
            // of that name with two parameters, and arguments of the wrong type make invoke throw
            // IllegalArgumentException.
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                // The receiver is null because the method is static; anything the method throws
                // reaches the caller wrapped in InvocationTargetException.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + methodName);
    }
}
