/*
 * Call base whose k turns a failure Status into the call's result by returning that Status
 * unchanged.
 */
package com.google.android.gms.common.internal.c0;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class j_2
  extends g_2
{
  public j_2(com.google.android.gms.common.api.k_2 googleApiClient)
  {
    super(googleApiClient);
  }

  @Override
  public Result k(Status status)
  {
    return status;
  }
}
