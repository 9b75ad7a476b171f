package com.google.android.gms.ads.e0;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.p0;

import com.google.android.gms.internal.ads.ta;

/**
 * Thin wrapper that forwards all calls to an internal delegate.
 */
@p0(api = 21)
public final class a_2 {
    /**
     * The delegate is created once in the constructor and every method forwards to it, so this
     * wrapper holds no state of its own.
     */
    private final ta a;

    public a_2(@RecentlyNonNull final Context context, @RecentlyNonNull final c_2 listener) {
        this.a = new ta(context, listener);
    }

    public void a() {
        this.a.b();
    }

    /**
     * Returns the delegate's answer for this URL unchanged.
     */
    public boolean b(@RecentlyNonNull final String url) {
        return this.a.a(url);
    }

    /**
     * Static check that does not depend on this instance's state.
     */
    public boolean c(@RecentlyNonNull final String url) {
        return ta.c(url);
    }
}
