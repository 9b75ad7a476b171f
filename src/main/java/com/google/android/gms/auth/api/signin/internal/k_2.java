/*
 * Callback for l_2 that completes that operation with the status passed to zbc.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class k_2 extends d_2 {
    final l_2 a;

    k_2(l_2 operation) {
        this.a = operation;
    }

    @Override
    public final void zbc(Status status) throws RemoteException {
        this.a.b(status);
    }
}
