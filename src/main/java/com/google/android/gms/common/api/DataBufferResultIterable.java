/*
 * Exposes the data buffer held as a Response's result through the DataBuffer interface, so callers
 * can index, count and iterate it directly. Every method forwards to getResult(), read anew on
 * each call, cast to the raw AbstractDataBuffer type.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;

import java.util.Iterator;

@com.google.android.gms.common.annotation.KeepForSdk
public class DataBufferResultIterable<T, R extends AbstractDataBuffer<T> & Result> extends Response<R>
        implements DataBuffer<T> {
    @com.google.android.gms.common.annotation.KeepForSdk
    public DataBufferResultIterable() {
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> singleRefIterator() {
        return ((AbstractDataBuffer) getResult()).singleRefIterator();
    }

    @Override
    public void close() {
        ((AbstractDataBuffer) getResult()).close();
    }

    @Override
    @RecentlyNonNull
    public T get(int i) {
        // The raw cast drops the element type, so the value is cast back to T unchecked. A
        // mismatched element type would only surface as a ClassCastException where the caller uses
        // it.
        return (T) ((AbstractDataBuffer) getResult()).get(i);
    }

    @Override
    public int getCount() {
        return ((AbstractDataBuffer) getResult()).getCount();
    }

    @Override
    @RecentlyNullable
    public Bundle getMetadata() {
        return ((AbstractDataBuffer) getResult()).getMetadata();
    }

    @Override
    public boolean isClosed() {
        return ((AbstractDataBuffer) getResult()).isClosed();
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> iterator() {
        return ((AbstractDataBuffer) getResult()).iterator();
    }

    @Override
    public void release() {
        ((AbstractDataBuffer) getResult()).release();
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public DataBufferResultIterable(@RecentlyNonNull R r) {
        super(r);
    }
}
