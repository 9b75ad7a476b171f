/*
 * Builder behind a_2.c. Method c casts obj to GoogleSignInOptions and creates the sign-in h_2
 * client from it, while method a reports the list that n2 returns for those options.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.k_2;

import java.util.Collections;
import java.util.List;

final class g_2 extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final List a(@Nullable Object obj) {
        GoogleSignInOptions options = (GoogleSignInOptions) obj;
        // A null obj gives an empty list instead of calling n2 on null, whereas c below passes a
        // null obj straight to the client.
        return options == null ? Collections.emptyList() : options.n2();
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, com.google.android.gms.common.internal.f_2 settings, @Nullable Object obj, k_2.b_2 callbacks, k_2.c_2 listener) {
        GoogleSignInOptions options = (GoogleSignInOptions) obj;
        return new com.google.android.gms.auth.api.signin.internal.h_2(context, looper, settings, options, callbacks, listener);
    }
}
