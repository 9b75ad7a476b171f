/*
 * Implements c_2 by passing a new e_2 call to the client's l method and returning the resulting
 * pending Status.
 */
package com.google.android.gms.common.internal.c0;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class f_2
  implements c_2
{
  @Override
  public final PendingResult<Status> a(com.google.android.gms.common.api.k_2 googleApiClient)
  {
    return googleApiClient.l(new e_2(this, googleApiClient));
  }
}
