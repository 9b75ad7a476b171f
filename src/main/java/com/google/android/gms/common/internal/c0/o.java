/*
 * Binder proxy for p. b1 obtains a parcel from p, writes the n callback with the helper d_2.b, and
 * sends it with S1 as transaction code 1. i_2.z uses this proxy whenever the binder has no local
 * p.
 */
package com.google.android.gms.common.internal.c0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class o
  extends d.d.b.c.f.c.b_2
  implements p
{
  private static short[] $ = {1828, 1832, 1834, 1897, 1824, 1832, 1832, 1824, 1835, 1826, 1897, 1830, 1833, 1827,
      1845, 1832, 1838, 1827, 1897, 1824, 1834, 1844, 1897, 1828, 1832, 1834, 1834, 1832, 1833, 1897, 1838, 1833,
      1843, 1826, 1845, 1833, 1830, 1835, 1897, 1844, 1826, 1845, 1841, 1838, 1828, 1826, 1897, 1806, 1796, 1832,
      1834, 1834, 1832, 1833, 1812, 1826, 1845, 1841, 1838, 1828, 1826};

  o(IBinder binder)
  {
    // Passes the binder and a 61-character descriptor, decoded from the table, to the parent
    // proxy.
    super(binder, $(0, 61, 1863));
  }

  @Override
  public final void b1(n callback)
    throws RemoteException
  {
    Parcel parcel = p();
    d.d.b.c.f.c.d_2.b(parcel, callback);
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
