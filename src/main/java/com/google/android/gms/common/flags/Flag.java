/*
 * Defines named, typed configuration flags, each holding a default value, made through static
 * define factories that pick one subclass per value type. get returns a per-instance override when
 * one is set; otherwise it asks the subclass's readFlag for the named value. It allows disk reads
 * under StrictMode for that read and, if the read is refused, retries once with the Binder calling
 * identity cleared. overrideValue and resetOverride set and clear the override. LOCK is one
 * monitor for the whole class that get, overrideValue and isOverridden each enter only briefly.
 */
package com.google.android.gms.common.flags;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public abstract class Flag<T> {
    /**
     * Character table read only through decode; each slice is XORed with the key given at its call
     * site.
     */
    private static short[] encoded = {5246, 5194, 5212, 5195, 5199, 5200, 5210, 5212, 5194, 5231, 5208, 5205, 5196, 5212,
            6361, 6381, 6395, 6380, 6376, 6391, 6397, 6395, 6381, 6344, 6399, 6386, 6379, 6395, 6320, 6385, 6376, 6395,
            6380, 6380, 6391, 6394, 6395, 6326, 6327, 6308, 6334, 6378, 6395, 6381, 6378, 6334, 6381, 6390, 6385, 6379,
            6386, 6394, 6334, 6382, 6380, 6385, 6396, 6399, 6396, 6386, 6375, 6334, 6397, 6399, 6386, 6386, 6334, 6391,
            6384, 6391, 6378, 6360, 6385, 6380, 6346, 6395, 6381, 6378, 6381, 6326, 6327, 6334, 6392, 6391, 6380, 6381,
            6378};
    /**
     * Shared by every Flag instance, not one per flag.
     */
    private static final Object LOCK = new Object();
    @RecentlyNonNull
    protected final String name;
    @RecentlyNonNull
    protected final T defaultValue;
    /**
     * Override set by overrideValue; null means get must call readFlag.
     */
    @Nullable
    private T value = null;

    protected Flag(@RecentlyNonNull String str, @RecentlyNonNull T t) {
        this.name = str;
        this.defaultValue = t;
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Flag<Float> defineFloat(@RecentlyNonNull String str, @RecentlyNonNull Float f2) {
        return new FloatFlag(str, f2);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Flag<Integer> defineInteger(@RecentlyNonNull String str, @RecentlyNonNull Integer num) {
        return new IntegerFlag(str, num);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Flag<Long> defineLong(@RecentlyNonNull String str, @RecentlyNonNull Long l) {
        return new LongFlag(str, l);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Flag<String> defineString(@RecentlyNonNull String str, @RecentlyNonNull String str2) {
        return new StringFlag(str, str2);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Flag<Boolean> defineBoolean(@RecentlyNonNull String str, boolean z2) {
        // The primitive is boxed here so BooleanFlag gets the non-null Boolean that Flag requires.
        return new BooleanFlag(str, Boolean.valueOf(z2));
    }

    @RecentlyNonNull
    @KeepForSdk
    public final T get() {
        // Reads the field once into a local so the null check and the return see the same value.
        T t = this.value;
        if (t != null) {
            return t;
        }
        // Returns the caller's policy, which the outer finally restores even when both reads
        // throw.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        synchronized (LOCK) {
        }
        try {
            return readFlag(this.name);
        } catch (SecurityException e2) {
            // Retry with the caller's identity cleared when reading is denied.
            long identity = Binder.clearCallingIdentity();
            // A SecurityException from this second read is not caught and reaches the caller.
            try {
                return readFlag(this.name);
            } finally {
                // In a finally block so the cleared identity never leaks onto the calling thread.
                Binder.restoreCallingIdentity(identity);
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @RecentlyNonNull
    @Deprecated
    @KeepForSdk
    public final T getLegacy() {
        // Same path as get, including the override check and the identity retry.
        return get();
    }

    @RecentlyNonNull
    protected abstract T readFlag(@RecentlyNonNull String str);

    @KeepForSdk
    @VisibleForTesting
    public void overrideValue(@RecentlyNonNull T t) {
        // Tag is table slice 0..14 (14 chars, key 5177) and text is slice 14..87 (73 chars, key
        // 6302); the warning is written before the value is stored.
        Log.w(decode(0, 14, 5177), decode(14, 87, 6302));
        this.value = t;
        synchronized (LOCK) {
        }
    }

    @KeepForSdk
    @VisibleForTesting
    public void resetOverride() {
        // The next get goes back to readFlag.
        this.value = null;
    }

    @KeepForSdk
    public static boolean isOverridden() {
        synchronized (LOCK) {
        }
        // Returns false whatever overrideValue or resetOverride have done.
        return false;
    }

    // Decodes the characters start..end of the table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // Gives end - start chars, e.g. decode(0, 14, k) reads indexes 0 to 13; start must not
        // exceed end and end must not exceed the table length.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
