/*
 * Implements the sign-in interface by delegating each call to static methods on p. Each call
 * passes googleApiClient.p(), and a and d also pass the options that f reads from the client. c, d
 * and e pass false as the final argument.
 */
package com.google.android.gms.ads.mediation;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k_2;

public final class g_2 implements com.google.android.gms.auth.api.signin.b_2 {
    // Reads the sign-in options configured on the client.
    private static final GoogleSignInOptions f(k_2 googleApiClient) {
        return googleApiClient.n(com.google.android.gms.auth.i.a_2.h).t0();
    }

    @Override
    public final Intent a(k_2 googleApiClient) {
        return p.c(googleApiClient.p(), f(googleApiClient));
    }

    @Override
    @Nullable
    public final com.google.android.gms.auth.api.signin.e_2 b(Intent intent) {
        // The intent goes straight to p.d, and a null result is passed back to the caller.
        return p.d(intent);
    }

    @Override
    public final com.google.android.gms.common.api.n<Status> c(k_2 googleApiClient) {
        return p.f(googleApiClient, googleApiClient.p(), false);
    }

    @Override
    public final com.google.android.gms.common.api.m_2<com.google.android.gms.auth.api.signin.e_2> d(k_2 googleApiClient) {
        return p.e(googleApiClient, googleApiClient.p(), f(googleApiClient), false);
    }

    @Override
    public final com.google.android.gms.common.api.n<Status> e(k_2 googleApiClient) {
        return p.g(googleApiClient, googleApiClient.p(), false);
    }
}
