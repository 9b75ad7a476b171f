/*
 * Binder interface with one remote call, q, that takes a zaaa and may throw RemoteException.
 */
package com.google.android.gms.common.internal.c0;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zaaa;

public abstract interface l_2
  extends IInterface
{
  public abstract void q(zaaa paramzaaa)
    throws RemoteException;
}
