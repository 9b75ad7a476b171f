/*
 * Callback for the silent sign-in operation j_2. It stores a returned account together with j_2's
 * options in the q cache, then completes j_2 with the account and status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class i_2 extends d_2 {
    final j_2 a;

    i_2(j_2 operation) {
        this.a = operation;
    }

    @Override
    public final void zbd(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // Only a non-null account is cached, but the result is delivered in both cases.
        if (googleSignInAccount != null) {
            q.c(this.a.s).e(this.a.t, googleSignInAccount);
        }
        this.a.b(new com.google.android.gms.auth.api.signin.e_2(googleSignInAccount, status));
    }
}
