/*
 * Chaining API: c attaches a w transform and yields a new x over S, and b registers v callbacks.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;

public abstract class x<R extends t> {
    @NonNull
    public abstract <S extends t> x<S> c(@RecentlyNonNull w<? super R, ? extends S> transform);

    public abstract void b(@RecentlyNonNull v<? super R> callbacks);
}
