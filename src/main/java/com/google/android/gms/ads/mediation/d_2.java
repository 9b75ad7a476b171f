/*
 * Subclass of t in which each of the three callbacks, zbb, zbc and zbd, throws
 * UnsupportedOperationException. A subclass must override any callback it expects to receive.
 */
package com.google.android.gms.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class d_2 extends t {
    @Override
    public void zbb(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zbc(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zbd(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

}
