/*
 * Call that casts the connected client to i_2, takes its J interface as p, and invokes b1 with an
 * h_2 wrapping this call's events.
 */
package com.google.android.gms.common.internal.c0;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class e_2
  extends j_2
{
  e_2(f_2 caller, com.google.android.gms.common.api.k_2 googleApiClient)
  {
    super(googleApiClient);
  }

  @Override
  protected final void y(Api.AnyClient client)
    throws RemoteException
  {
    ((p)((i_2)client).J()).b1(new h_2(this));
  }
}
