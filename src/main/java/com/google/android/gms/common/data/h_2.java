/*
 * Static helpers for b_2 buffers: whether a buffer has rows, whether its metadata bundle holds a
 * non-null string under either of two keys, and copying a buffer's items into a list. The class
 * cannot be instantiated, and its two public static strings are filled once when the class loads.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

public final class h_2 {
    private static short[] $ = {9156, 9167, 9170, 9182, 9205, 9178, 9163, 9165, 9167, 9205, 9182, 9157, 9153, 9167,
            9156, 3974, 3972, 3987, 3968, 4009, 3974, 3991, 3985, 3987, 4009, 3970, 3993, 3997, 3987, 3992, 1693, 1686,
            1675, 1671, 1708, 1667, 1682, 1684, 1686, 1708, 1671, 1692, 1688, 1686, 1693, 5730, 5728, 5751, 5732, 5709,
            5730, 5747, 5749, 5751, 5709, 5734, 5757, 5753, 5751, 5756};

    static {
        // Both public strings are set here, before any method of the class can run.
        h_2.a = $(30, 45, 1779);
        h_2.b = $(45, 60, 5650);
    }

    private h_2() {
        super();
    }

    public static boolean b(@RecentlyNonNull b_2<?> buffer) {
        // A null buffer counts as having no data, and so does one whose count is 0.
        boolean hasData = (buffer != null) && (buffer.getCount() > 0);

        return hasData;
    }

    public static boolean c(@RecentlyNonNull b_2<?> buffer) {
        boolean hasKey = false;
        // Unlike b, this does not test the buffer for null, so the buffer must not be null; a
        // missing bundle simply gives false.
        Bundle metadata = buffer.getMetadata();
        if (metadata != null) {
            hasKey = metadata.getString($(0, 15, 9130)) != null;
        }

        return hasKey;
    }

    public static boolean d(@RecentlyNonNull b_2<?> buffer) {
        boolean hasKey = false;
        Bundle metadata = buffer.getMetadata();
        if (metadata != null) {
            // Same test as c, with a different key.
            hasKey = metadata.getString($(15, 30, 4086)) != null;
        }

        return hasKey;
    }

    @RecentlyNonNull
    public static <T, E extends j_2<T>> ArrayList<T> a(@RecentlyNonNull b_2<E> buffer) {
        // Sized from the count so the list does not grow while filling.
        ArrayList<T> list = new ArrayList<>(buffer.getCount());
        try {
            for (E item : buffer) {
                // Stores b() of each item, one entry per position in order.
                list.add(item.b());
            }
        } finally {
            // Closes the buffer whether the loop ends normally or throws, so the buffer must not
            // be read after this call.
            buffer.close();
        }

        return list;
    }

    /**
     * Builds a string by XOR-ing each element of $ from start up to end with key.
     */
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static String a;
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static String b;
}
