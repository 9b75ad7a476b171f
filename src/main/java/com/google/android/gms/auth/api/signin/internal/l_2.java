/*
 * Pending remote operation that sends the client's merged options to the stub's S1 with a k_2
 * callback. Its result type is the Status itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class l_2 extends o {
    l_2(com.google.android.gms.common.api.k_2 apiClient) {
        super(apiClient);
    }

    @Override
    protected final void y(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        h_2 signInClient = (h_2) client;
        ((v) signInClient.J()).S1(new k_2(this), signInClient.t0());
    }

    /**
     * A failure status passes straight through as the result.
     */
    @Override
    protected final com.google.android.gms.common.api.t k(Status status) {
        return status;
    }
}
