/*
 * Binder stub for the n callback. The constructor passes a decoded descriptor to the parent, and
 * Q1 dispatches incoming transactions but handles only code 1.
 */
package com.google.android.gms.common.internal.c0;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class m_2
  extends d.d.b.c.f.c.a_2
  implements n
{
  private static short[] $ = {1324, 1312, 1314, 1377, 1320, 1312, 1312, 1320, 1315, 1322, 1377, 1326, 1313, 1323,
      1341, 1312, 1318, 1323, 1377, 1320, 1314, 1340, 1377, 1324, 1312, 1314, 1314, 1312, 1313, 1377, 1318, 1313,
      1339, 1322, 1341, 1313, 1326, 1315, 1377, 1340, 1322, 1341, 1337, 1318, 1324, 1322, 1377, 1286, 1292, 1312,
      1314, 1314, 1312, 1313, 1292, 1326, 1315, 1315, 1325, 1326, 1324, 1316, 1340};

  public m_2()
  {
    super($(0, 63, 1359));
  }

  @Override
  protected final boolean Q1(int code, Parcel in, Parcel out, int flags)
    throws RemoteException
  {
    // Code 1 carries one int, which is read and passed to zaa; the reply then records that no
    // exception occurred.
    if (code == 1)
    {
      zaa(in.readInt());
      out.writeNoException();
      return true;
    }
    // Any other code is left unhandled here.
    return false;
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
