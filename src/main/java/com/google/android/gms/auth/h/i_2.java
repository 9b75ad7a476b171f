/*
 * Client factory that a_2 passes to the API definition. c builds an m0 from the context, looper,
 * config and both listeners.
 */
package com.google.android.gms.auth.h;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;
import com.google.android.gms.internal.auth.m0;

final class i_2 extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(final Context context, final Looper looper, final com.google.android.gms.common.internal.f_2 config, final Object options, final k_2.b_2 callbacks, final k_2.c_2 listener) {
        // The options argument is never passed on, so m0 is built the same way whatever options
        // are given.
        return new m0(context, looper, config, callbacks, listener);
    }
}
