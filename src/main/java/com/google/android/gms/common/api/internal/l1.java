/*
 * Fires through a(): wraps itself in a new n1 and passes that to post on field t of the record's
 * enclosing instance.
 */
package com.google.android.gms.common.api.internal;

final class l1 implements com.google.android.gms.common.internal.e_2.e_3 {
    l1(i_2.a_2 record) {
        this.a = record;
    }

    final i_2.a_2 a;

    @Override
    public final void a() {
        a.this$0.t.post(new n1(this));
    }
}
