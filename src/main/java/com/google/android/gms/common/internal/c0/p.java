/*
 * Binder interface whose single call, b1, hands an n callback to the service.
 */
package com.google.android.gms.common.internal.c0;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface p
  extends IInterface
{
  public abstract void b1(n paramn)
    throws RemoteException;
}
