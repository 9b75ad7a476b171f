package com.google.android.gms.common.internal.c0;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.a0;
import com.google.android.gms.common.internal.f0;
import com.google.android.gms.common.internal.zaaa;

public final class r
  extends GoogleApi<Api.ApiOptions.NoOptions>
  implements f0
{
  private static short[] $ = {6077, 6034, 6039, 6043, 6032, 6026, 6058, 6043, 6034, 6043, 6035, 6043, 6026, 6028,
      6023, 6096, 6079, 6062, 6071};
  private static final Api.ClientKey<s> k = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<s, Api.ApiOptions.NoOptions> l = new t();
  private static final Api<Api.ApiOptions.NoOptions> m = new Api<>($(0, 19, 6142), l, k);

  public r(Context context)
  {
    super(context, m, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  @Override
  public final d.d.b.c.k.m_2<Void> q(zaaa request)
  {
    return m(a0.a().e(d.d.b.c.f.c.e_2.a).d(false).c((client, completionSource) -> {
      ((l_2) client.J()).q(request);
      completionSource.c(null);
    }).a());
  }

  // XOR-decodes a slice of the table above
  private static String $(int start, int end, int key)
  {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) ($[start + i] ^ key);
    }
    return new String(chars);
  }
}
