/*
 * Writes to android.util.Log under one fixed tag and puts a prefix built from optional labels
 * before every message. The constructor builds that prefix and looks up, once, the lowest level
 * the system allows for the tag. warn, error, info and both wtf methods always write. The debug
 * and verbose variants first ask isLoggable, which compares against that stored level. Each
 * message is formatted with Locale.US only when arguments are given.
 */
package com.google.android.gms.common.logging;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

@KeepForSdk
public class Logger2 {
    /**
     * Holds only the separator and closing characters for the prefix, read through decode.
     */
    private static short[] encoded = {4524, 260, 377};
    private final String tag;
    private final GmsLogger tagFilter;
    /**
     * Empty when no labels are given; otherwise a bracketed list built once in the constructor.
     */
    private final String messagePrefix;
    /**
     * Lowest loggable level found at construction; later changes to the tag's log property are not
     * seen.
     */
    private final int logLevel;

    @KeepForSdk
    public Logger2(@RecentlyNonNull String str, @RecentlyNonNull String... strArr) {
        int length = strArr.length;
        String string;
        if (length == 0) {
            string = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i2 = 0; i2 < length; i2++) {
                String str2 = strArr[i2];
                // After the opening '[' the length is 1, so the separator goes before every label
                // but the first; an empty first label keeps the length at 1, so the next label
                // gets no separator.
                if (sb.length() > 1) {
                    sb.append(decode(0, 1, 4480));
                }
                sb.append(str2);
            }
            // Two table characters close the prefix; with labels "a" and "b" the builder holds
            // '[', "a", separator, "b" before this step.
            sb.append(decode(1, 3, 345));
            string = sb.toString();
        }
        this.messagePrefix = string;
        this.tag = str;
        this.tagFilter = new GmsLogger(str);
        // Lowest level from VERBOSE (2) to ASSERT (7) that is loggable for the tag.
        int level = 2;
        while (level <= 7 && !Log.isLoggable(str, level)) {
            // If no level from 2 to 7 is loggable, the loop ends with level 8, so isLoggable
            // returns false for every standard level.
            level++;
        }
        this.logLevel = level;
    }

    @KeepForSdk
    public void warn(@RecentlyNonNull String str, @Nullable Object... objArr) {
        Log.w(this.tag, formatMessage(str, objArr));
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String str, @Nullable Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    @KeepForSdk
    public void info(@RecentlyNonNull String str, @Nullable Object... objArr) {
        Log.i(this.tag, formatMessage(str, objArr));
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String str, @Nullable Object... objArr) {
        // 3 is Log.DEBUG; skipped entirely, formatting included, when the tag is not loggable at
        // that level.
        if (isLoggable(3)) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String str, @Nullable Object... objArr) {
        // 2 is Log.VERBOSE, the lowest level, so this writes only when the constructor's scan
        // stopped at 2.
        if (isLoggable(2)) {
            Log.v(this.tag, formatMessage(str, objArr));
        }
    }

    @KeepForSdk
    public void wtf(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        Log.wtf(this.tag, formatMessage(str, objArr), th);
    }

    @KeepForSdk
    public void wtf(@RecentlyNonNull Throwable th) {
        Log.wtf(this.tag, th);
    }

    @KeepForSdk
    public void errorWithThrowable(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr), th);
    }

    @KeepForSdk
    public void debugWithThrowable(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        if (isLoggable(3)) {
            Log.d(this.tag, formatMessage(str, objArr), th);
        }
    }

    @KeepForSdk
    public void verboseWithThrowable(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        if (isLoggable(2)) {
            Log.v(this.tag, formatMessage(str, objArr), th);
        }
    }

    @KeepForSdk
    public boolean isLoggable(int level) {
        // True when level is at or above the stored one; e.g. with logLevel 4 (INFO),
        // isLoggable(3) is false and isLoggable(6) is true.
        return this.logLevel <= level;
    }

    @RecentlyNonNull
    @KeepForSdk
    public String getTag() {
        return this.tag;
    }

    @KeepForSdk
    @RecentlyNonNull
    protected String formatMessage(@RecentlyNonNull String str, @Nullable Object... objArr) {
        // With null or no arguments the text is used as given, so a '%' in it is not read as a
        // format specifier.
        if (objArr != null && objArr.length > 0) {
            str = String.format(Locale.US, str, objArr);
        }
        return this.messagePrefix.concat(str);
    }

    // Decodes the characters start..end of the table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // Gives end - start chars; decode(1, 3, key) yields the two closing characters.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
