/*
 * Builder behind b_2.c: method c casts obj to the empty c_2 options type and passes it, with the
 * context, looper, settings and callbacks, to a new h_2 from the internal auth package.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;

final class h_2 extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, com.google.android.gms.common.internal.f_2 settings, Object obj, k_2.b_2 callbacks, k_2.c_2 listener) {
        c_2 options = (c_2) obj;
        return new com.google.android.gms.internal.auth.h_2(context, looper, settings, options, callbacks, listener);
    }
}
