/*
 * Client builder that ignores the options argument and builds an i_2 from the context, looper,
 * settings and both connection listeners. a_2 installs it in its Api.
 */
package com.google.android.gms.common.internal.c0;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class d_2
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.f_2 clientSettings, Object options, com.google.android.gms.common.api.k_2.b_2 connectionCallbacks, com.google.android.gms.common.api.k_2.c_2 connectionFailedListener)
  {
    return new i_2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
