/*
 * Callback for n that completes that operation with the status passed to zbb.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class m_2 extends d_2 {
    final n a;

    m_2(n operation) {
        this.a = operation;
    }

    @Override
    public final void zbb(Status status) throws RemoteException {
        this.a.b(status);
    }
}
