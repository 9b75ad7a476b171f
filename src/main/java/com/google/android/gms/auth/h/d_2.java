/*
 * Binder callback interface that delivers either a boolean status or an Account.
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
    void zza(boolean status) throws RemoteException;
    void zzc(Account account) throws RemoteException;
}
