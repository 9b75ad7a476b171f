/*
 * Callback interface for service results: zbd carries an account together with a status, while zbc
 * and zbb carry only a status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface u_2 extends IInterface {
    void zbc(Status status) throws RemoteException;

    /**
     * The i_2 implementation treats a null account as no sign-in and skips caching it.
     */
    void zbd(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void zbb(Status status) throws RemoteException;
}
