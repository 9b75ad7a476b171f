/*
 * Loader callbacks for SignInHubActivity. b creates an f_2 loader from the activity and k_2.m().
 * When a receives the loaded data, the activity sets its result from its fields w and x and
 * finishes, and the loaded value itself is not read.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

final class z implements a.r.b.a_2.a_3 {
    final SignInHubActivity a;

    @Override
    public final void a(final a.r.c.c_2 loader, final Object data) {
        this.a.setResult(this.a.w, this.a.x);
        this.a.finish();
    }

    @Override
    public final void c(final a.r.c.c_2 loader) {

    }

    @Override
    public final a.r.c.c_2<Void> b(final int id, final Bundle bundle) {
        return new f_2(this.a, com.google.android.gms.common.api.k_2.m());
    }

    z(final SignInHubActivity activity, final y object) {
        this.a = activity;
    }
}
