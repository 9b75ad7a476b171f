/*
 * Base for calls tied to the Api descriptor c in a_2, so every call runs against an i_2 client.
 */
package com.google.android.gms.common.internal.c0;

import com.google.android.gms.common.api.Result;

abstract class g_2<R extends Result>
  extends com.google.android.gms.common.api.internal.e_2.a_2<R, i_2>
{
  public g_2(com.google.android.gms.common.api.k_2 googleApiClient)
  {
    super(com.google.android.gms.common.internal.c0.a_2.c, googleApiClient);
  }
}
