/*
 * Callback that converts the integer code received in zaa into a new Status. It delivers that
 * Status through b on the stored call events, completing the call that e_2 started.
 */
package com.google.android.gms.common.internal.c0;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class h_2
  extends b_2
{
  private final com.google.android.gms.common.api.internal.e_2.b_2<Status> b;

  public h_2(com.google.android.gms.common.api.internal.e_2.b_2<Status> callEvents)
  {
    this.b = callEvents;
  }

  @Override
  public final void zaa(int code)
    throws RemoteException
  {
    this.b.b(new Status(code));
  }
}
