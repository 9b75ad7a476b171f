/*
 * Callback interface that receives one int status through zaa over Binder.
 */
package com.google.android.gms.common.internal.c0;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface n
  extends IInterface
{
  public abstract void zaa(int paramInt)
    throws RemoteException;
}
