/*
 * Static helpers that turn an array, an Iterable or an ArrayList of j_2 items into a new ArrayList
 * holding each item's b() result, in the source order. None of them closes or changes the source,
 * and a null element throws NullPointerException when its b() is called.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class k_2 {
    @RecentlyNonNull
    public static <T, E extends j_2<T>> ArrayList<T> b(@RecentlyNonNull E[] items) {
        // Presized to the array length, since every element adds exactly one entry.
        ArrayList<T> list = new ArrayList<>(items.length);
        int index = 0;

        while (index < items.length) {
            list.add(items[index].b());
            ++index;
        }


        return list;
    }

    @RecentlyNonNull
    public static <T, E extends j_2<T>> ArrayList<T> c(@RecentlyNonNull Iterable<E> iterable) {
        // An Iterable gives no size, so the list grows as items arrive.
        ArrayList<T> list = new ArrayList<>();
        Iterator<E> iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            E item = iterator.next();
            list.add(item.b());
        }


        return list;
    }

    @RecentlyNonNull
    public static <T, E extends j_2<T>> ArrayList<T> a(@RecentlyNonNull ArrayList<E> items) {
        ArrayList<T> list = new ArrayList<>(items.size());
        int index = 0;
        // The size is read once, so the source must not change during the copy.
        int size = items.size();

        while (index < size) {
            list.add(items.get(index).b());
            ++index;
        }


        return list;
    }
}
