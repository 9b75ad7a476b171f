/*
 * Binder interface for account requests. v1 (by name) and I1 (by Account) answer through a d_2
 * callback, while l carries only a boolean.
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface f_2 extends IInterface {
    void v1(d_2 callback, String name) throws RemoteException;
    void I1(d_2 callback, Account account) throws RemoteException;
    void l(boolean status) throws RemoteException;
}
