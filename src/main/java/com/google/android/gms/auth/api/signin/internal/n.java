/*
 * Pending remote operation that sends the client's merged options to the stub's R1 with an m_2
 * callback. Its result is the Status itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class n extends o {
    n(com.google.android.gms.common.api.k_2 apiClient) {
        super(apiClient);
    }

    @Override
    protected final void y(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        h_2 signInClient = (h_2) client;
        ((v) signInClient.J()).R1(new m_2(this), signInClient.t0());
    }

    @Override
    protected final com.google.android.gms.common.api.t k(Status status) {
        return status;
    }
}
