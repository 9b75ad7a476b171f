/*
 * Pending silent sign-in operation. It keeps the context and the requested options so its i_2
 * callback can cache the returned account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

final class j_2 extends o {
    final Context s;
    final GoogleSignInOptions t;

    j_2(com.google.android.gms.common.api.k_2 apiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(apiClient);
        this.s = context;
        this.t = googleSignInOptions;
    }

    /**
     * Sends the options the caller requested, not the client's merged t0() options, to the stub's
     * T1 along with an i_2 callback bound to this operation.
     */
    @Override
    protected final void y(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((v) ((h_2) client).J()).T1(new i_2(this), this.t);
    }

    /**
     * On failure the result holds no account, only the given status.
     */
    @Override
    protected final com.google.android.gms.common.api.t k(Status status) {
        return new com.google.android.gms.auth.api.signin.e_2(null, status);
    }
}
