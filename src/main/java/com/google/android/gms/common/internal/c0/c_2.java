/*
 * Single-method contract: given an api client, return a pending Status result.
 */
package com.google.android.gms.common.internal.c0;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public abstract interface c_2
{
  public abstract PendingResult<Status> a(com.google.android.gms.common.api.k_2 paramk);
}
