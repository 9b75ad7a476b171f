/*
 * Transform from a result R to a pending result of S: subclasses implement c, a wraps a Status in
 * an i2 pending result, and b passes a status through unchanged unless overridden.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.c1;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.i2;

public abstract class w<R extends t, S extends t> {
    @c1
    @RecentlyNullable
    public abstract n<S> c(@RecentlyNonNull R result);

    @NonNull
    public final n<S> a(@RecentlyNonNull Status status) {
        return new i2<>(status);
    }

    @NonNull
    public Status b(@RecentlyNonNull Status status) {
        return status;
    }
}
