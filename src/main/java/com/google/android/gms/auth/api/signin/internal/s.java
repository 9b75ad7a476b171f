/*
 * Binder callback interface with two argument-less methods, dispatched by r.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface s extends IInterface {
    void zbb() throws RemoteException;

    void zbc() throws RemoteException;
}
