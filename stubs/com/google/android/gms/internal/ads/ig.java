/*
 * Stand-in for the ads SDK's query-info generator (play-services-ads, obfuscated ig). No ad service is
 * reached, so it answers the callback with a failure message, as the SDK does when it cannot get one.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.k0.c_2;

public final class ig {
    public ig(Context context, Object adFormat, g4 request) {
    }

    public void b(c_2 callback) {
        callback.a("Internal error: no ad service.");
    }
}
