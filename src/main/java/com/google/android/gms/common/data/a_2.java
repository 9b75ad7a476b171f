/*
 * Base buffer that answers count, metadata, closed state and iteration from an optional
 * DataHolder, leaving subclasses to supply get(position). A null holder behaves as an empty,
 * closed buffer: count 0, metadata null, isClosed true, and release does nothing. iterator()
 * returns a c_2 that calls get once per position, while b0() returns an l_2 that reuses one row
 * object across positions.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Iterator;

public abstract class a_2<T> implements b_2<T> {
    @com.google.android.gms.common.annotation.a_2
    protected a_2(@Nullable DataHolder holder) {
        this.a = holder;
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> b0() {
        return new l_2<>(this);
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> iterator() {
        return new c_2<>(this);
    }

    @Override
    public void release() {
        DataHolder holder = this.a;
        if (holder != null) {
            holder.close();
        }
    }

    @Override
    @RecentlyNonNull
    public abstract T get(int position);

    @Override
    @Deprecated
    public boolean isClosed() {
        DataHolder holder = this.a;
        return holder == null || holder.isClosed();
    }

    @Override
    public int getCount() {
        DataHolder holder = this.a;
        // A missing holder yields 0, so iterators built on this buffer stop immediately.
        int count = holder == null ? 0 : holder.getCount();

        return count;
    }

    @Override
    @RecentlyNullable
    public Bundle getMetadata() {
        DataHolder holder = this.a;
        Bundle metadata = holder == null ? null : holder.getMetadata();

        return metadata;
    }

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    protected final DataHolder a;
}
