/*
 * Base callback stub whose zaa status handler does nothing, so subclasses override only what they
 * need.
 */
package com.google.android.gms.common.internal.c0;

import android.os.RemoteException;

public class b_2
  extends m_2
{
  @Override
  public void zaa(int status)
    throws RemoteException
  {}
}
