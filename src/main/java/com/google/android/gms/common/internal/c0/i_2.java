/*
 * Client for a bound service. The constructor passes id 39 and both listeners to the parent
 * client, and K and L return decoded strings. z converts a binder into a p interface, using a
 * local object when one is found and otherwise the o proxy. e_2 casts the value of J to p to issue
 * its b1 call.
 */
package com.google.android.gms.common.internal.c0;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class i_2
  extends com.google.android.gms.common.internal.i_2
{
  /**
   * Three encoded slices share this table, each with its own key: 0–61 for K, 61–104 for L, and
   * 104–165 for the descriptor used in z.
   */
  private static short[] $ = {1309, 1297, 1299, 1360, 1305, 1297, 1297, 1305, 1298, 1307, 1360, 1311, 1296, 1306,
      1292, 1297, 1303, 1306, 1360, 1305, 1299, 1293, 1360, 1309, 1297, 1299, 1299, 1297, 1296, 1360, 1303, 1296,
      1290, 1307, 1292, 1296, 1311, 1298, 1360, 1293, 1307, 1292, 1288, 1303, 1309, 1307, 1360, 1335, 1341, 1297,
      1299, 1299, 1297, 1296, 1325, 1307, 1292, 1288, 1303, 1309, 1307, 1316, 1320, 1322, 1385, 1312, 1320, 1320,
      1312, 1323, 1314, 1385, 1318, 1321, 1315, 1333, 1320, 1326, 1315, 1385, 1312, 1322, 1332, 1385, 1316, 1320,
      1322, 1322, 1320, 1321, 1385, 1332, 1314, 1333, 1329, 1326, 1316, 1314, 1385, 1300, 1299, 1286, 1301, 1299,
      8826, 8822, 8820, 8759, 8830, 8822, 8822, 8830, 8821, 8828, 8759, 8824, 8823, 8829, 8811, 8822, 8816, 8829,
      8759, 8830, 8820, 8810, 8759, 8826, 8822, 8820, 8820, 8822, 8823, 8759, 8816, 8823, 8813, 8828, 8811, 8823,
      8824, 8821, 8759, 8810, 8828, 8811, 8815, 8816, 8826, 8828, 8759, 8784, 8794, 8822, 8820, 8820, 8822, 8823,
      8778, 8828, 8811, 8815, 8816, 8826, 8828};

  public i_2(Context context, Looper looper, com.google.android.gms.common.internal.f_2 clientSettings, com.google.android.gms.common.api.k_2.b_2 connectionCallbacks, com.google.android.gms.common.api.k_2.c_2 connectionFailedListener)
  {
    super(context, looper, 39, clientSettings, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected final IInterface z(IBinder binder)
  {
    // A null binder yields null instead of a proxy.
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an object only when the binder lives in this process and was
    // registered under this descriptor.
    IInterface localInterface = binder.queryLocalInterface($(104, 165, 8729));
    // A local object is used directly, so calls skip parceling. Otherwise o marshals each call
    // through the binder.
    if ((localInterface instanceof p)) {
      return (p)localInterface;
    }
    return new o(binder);
  }

  @Override
  protected final String K()
  {
    return $(0, 61, 1406);
  }

  @Override
  public final String L()
  {
    return $(61, 104, 1351);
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
