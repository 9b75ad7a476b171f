package com.google.android.gms.common.internal.c0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zaaa;

/**
 * Binder proxy for l_2. q obtains a parcel from p, writes the request into it with the helper
 * d_2.c, and sends it with S1 as transaction code 1. s.z creates this proxy when no local l_2 is
 * found.
 */
public final class k_2
  extends d.d.b.c.f.c.b_2
  implements l_2
{
  private static short[] $ = {1116, 1104, 1106, 1041, 1112, 1104, 1104, 1112, 1107, 1114, 1041, 1118, 1105, 1115,
      1101, 1104, 1110, 1115, 1041, 1112, 1106, 1100, 1041, 1116, 1104, 1106, 1106, 1104, 1105, 1041, 1110, 1105,
      1099, 1114, 1101, 1105, 1118, 1107, 1041, 1100, 1114, 1101, 1097, 1110, 1116, 1114, 1041, 1142, 1148, 1107,
      1110, 1114, 1105, 1099, 1131, 1114, 1107, 1114, 1106, 1114, 1099, 1101, 1094, 1132, 1114, 1101, 1097, 1110,
      1116, 1114};

  k_2(IBinder binder)
  {
    // Passes the binder and a 70-character descriptor, decoded from the table, to the parent
    // proxy.
    super(binder, $(0, 70, 1087));
  }

  @Override
  public final void q(zaaa connectionRequest)
    throws RemoteException
  {
    Parcel parcel = p();
    d.d.b.c.f.c.d_2.c(parcel, connectionRequest);
    S1(1, parcel);
  }

  // XOR-decodes a slice of the table above
  private static String $(int start, int end, int key)
  {
    // Length is end minus start, start inclusive.
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) ($[start + i] ^ key);
    }
    return new String(chars);
  }
}
