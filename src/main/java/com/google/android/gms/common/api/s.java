/*
 * Holds one result of type T that b replaces; with the no-arg constructor, a() returns null until
 * b is called.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;

public class s<T extends t> {
    private T a;

    public s() {
    }

    @NonNull
    protected T a() {
        return this.a;
    }

    protected s(@RecentlyNonNull T result) {
        this.a = result;
    }

    public void b(@RecentlyNonNull T result) {
        this.a = result;
    }
}
