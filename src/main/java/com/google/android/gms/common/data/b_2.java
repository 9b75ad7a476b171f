/*
 * Contract for a releasable, closeable, iterable buffer of T addressed by positions 0 to
 * getCount() - 1.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;
import java.util.Iterator;

public interface b_2<T> extends Releasable, Closeable, Iterable<T> {
    /**
     * Second iterator form; in a_2 it yields an l_2, whose single item object moves from row to
     * row.
     */
    @RecentlyNonNull Iterator<T> b0();

    @Override
    void close();

    @RecentlyNonNull T get(int position);

    int getCount();

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    Bundle getMetadata();

    @Deprecated
    boolean isClosed();

    @Override
    @RecentlyNonNull
    Iterator<T> iterator();

    @Override
    void release();
}
