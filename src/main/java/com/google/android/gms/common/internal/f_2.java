/*
 * Builder that casts obj to a_2.a_3 options and creates an n0 from those options together with the
 * context, looper, settings and callbacks. Any other non-null type makes the cast throw
 * ClassCastException, while null passes through to n0.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;
import com.google.android.gms.internal.auth_api.n0;

final class f_2 extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, com.google.android.gms.common.internal.f_2 settings, Object obj, k_2.b_2 callbacks, k_2.c_2 listener) {
        a_2.a_3 options = (a_2.a_3) obj;
        return new n0(context, looper, settings, options, callbacks, listener);
    }
}
