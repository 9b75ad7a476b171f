/*
 * Builder that d_2 uses to create its i_2 client. Method c forwards the context, looper, settings
 * and both callback objects, and it drops the options argument obj, so no options reach i_2.
 */
package com.google.android.gms.auth.i.e;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.internal.f_2;

import d.d.b.c.f.b.i_2;

final class e_2 extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, f_2 settings, Object obj, k_2.b_2 callbacks, k_2.c_2 listener) {
        return new i_2(context, looper, settings, callbacks, listener);
    }
}
