/*
 * Defines an Api descriptor from a fresh client key, the d_2 builder that creates i_2 clients, and
 * a decoded name. The field d exposes an f_2 instance through the c_2 interface.
 */
package com.google.android.gms.common.internal.c0;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;

public final class a_2
{
  private static short[] $ = {3358, 3378, 3376, 3376, 3378, 3379, 3443, 3356, 3341, 3348};
  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  public static final Api.ClientKey<i_2> a = new Api.ClientKey<>();
  /**
   * Static fields initialize top to bottom, and c reads both a and b. They must stay declared
   * above c, or c would receive nulls.
   */
  private static final Api.AbstractClientBuilder<i_2, Api.ApiOptions.NoOptions> b = new d_2();
  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  public static final Api<Api.ApiOptions.NoOptions> c = new Api<>($(0, 10, 3421), b, a);
  public static final c_2 d = new f_2();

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
