/*
 * Client for a second bound service, built with id 270 and listener types from the api internal
 * package. z converts the binder to an l_2, using a local object when one is found and otherwise
 * the k_2 proxy. K and L return decoded strings, C returns the feature array in e_2.b, p returns a
 * fixed int, and O returns true. r casts J to l_2 to send its q request.
 */
package com.google.android.gms.common.internal.c0;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.q;

public final class s
  extends com.google.android.gms.common.internal.i_2
{
  /**
   * Three encoded slices share this table: 0–70 for K, 70–123 for L, and 123–193 for the
   * descriptor used in z.
   */
  private static short[] $ = {6335, 6323, 6321, 6386, 6331, 6323, 6323, 6331, 6320, 6329, 6386, 6333, 6322, 6328,
      6318, 6323, 6325, 6328, 6386, 6331, 6321, 6319, 6386, 6335, 6323, 6321, 6321, 6323, 6322, 6386, 6325, 6322,
      6312, 6329, 6318, 6322, 6333, 6320, 6386, 6319, 6329, 6318, 6314, 6325, 6335, 6329, 6386, 6293, 6303, 6320,
      6325, 6329, 6322, 6312, 6280, 6329, 6320, 6329, 6321, 6329, 6312, 6318, 6309, 6287, 6329, 6318, 6314, 6325,
      6335, 6329, 9572, 9576, 9578, 9513, 9568, 9576, 9576, 9568, 9579, 9570, 9513, 9574, 9577, 9571, 9589, 9576,
      9582, 9571, 9513, 9568, 9578, 9588, 9513, 9572, 9576, 9578, 9578, 9576, 9577, 9513, 9587, 9570, 9579, 9570,
      9578, 9570, 9587, 9589, 9598, 9513, 9588, 9570, 9589, 9585, 9582, 9572, 9570, 9513, 9556, 9555, 9542, 9557,
      9555, 1300, 1304, 1306, 1369, 1296, 1304, 1304, 1296, 1307, 1298, 1369, 1302, 1305, 1299, 1285, 1304, 1310,
      1299, 1369, 1296, 1306, 1284, 1369, 1300, 1304, 1306, 1306, 1304, 1305, 1369, 1310, 1305, 1283, 1298, 1285,
      1305, 1302, 1307, 1369, 1284, 1298, 1285, 1281, 1310, 1300, 1298, 1369, 1342, 1332, 1307, 1310, 1298, 1305,
      1283, 1315, 1298, 1307, 1298, 1306, 1298, 1283, 1285, 1294, 1316, 1298, 1285, 1281, 1310, 1300, 1298};

  public s(Context context, Looper looper, com.google.android.gms.common.internal.f_2 clientSettings, com.google.android.gms.common.api.internal.f_2 connectionCallbacks, q listener)
  {
    super(context, looper, 270, clientSettings, connectionCallbacks, listener);
  }

  @Override
  protected final boolean O()
  {
    return true;
  }

  @Override
  @Nullable
  protected final IInterface z(IBinder binder)
  {
    // A null binder yields null instead of a proxy.
    if (binder == null) {
      return null;
    }
    // An object comes back only for an in-process binder registered under this descriptor.
    IInterface localInterface = binder.queryLocalInterface($(123, 193, 1399));
    // A local object is used directly, without parceling; otherwise k_2 marshals q through the
    // binder.
    if ((localInterface instanceof l_2)) {
      return (l_2)localInterface;
    }
    return new k_2(binder);
  }

  @Override
  @NonNull
  protected final String K()
  {
    return $(0, 70, 6364);
  }

  @Override
  @NonNull
  protected final String L()
  {
    return $(70, 123, 9479);
  }

  @Override
  public final Feature[] C()
  {
    // The same feature list class supplies e_2.a, which r names for its q call.
    return d.d.b.c.f.c.e_2.b;
  }

  @Override
  public final int p()
  {
    return 203390000;
  }

  // XOR-decodes a slice of the table above
  private static String $(int start, int end, int key)
  {
    // Output length is end minus start, start inclusive.
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) ($[start + i] ^ key);
    }
    return new String(chars);
  }
}
