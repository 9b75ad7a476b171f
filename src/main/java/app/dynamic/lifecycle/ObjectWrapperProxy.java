/*
 * Ties IObjectWrapper to an IBinder held by BaseBinderProxy. It adds no methods of its own, only a
 * package-private constructor.
 */
package app.dynamic.lifecycle;

import android.os.IBinder;

import app.vendor.gms.dynamic.internal.binder.BaseBinderProxy;

public final class ObjectWrapperProxy extends BaseBinderProxy implements IObjectWrapper {
  ObjectWrapperProxy(IBinder impl) {
    // The string passed up is all 45 entries of encodedChars, each XORed with 2467, decoded again
    // on every construction.
    super(impl, decodeString(0, 45, 2467));
  }
  private static short[] encodedChars = { 2496, 2508, 2510, 2445,
          2500, 2508, 2508, 2500, 2511, 2502, 2445, 2498,
          2509, 2503, 2513, 2508, 2506, 2503, 2445, 2500,
          2510, 2512, 2445, 2503, 2522, 2509, 2498, 2510,
          2506, 2496, 2445, 2538, 2540, 2497, 2505, 2502,
          2496, 2519, 2548, 2513, 2498, 2515, 2515, 2502,
          2513 };
  // XOR-decodes the entries [i, j) of encodedChars with key k.
  private static String decodeString(int i, int j, int k) {
    char[] chars = new char[j - i];
    for (int l = 0; l < j - i; l++) {
      chars[l] = (char) (encodedChars[i + l] ^ k);
    }
    String s = new String(chars);
    return s;
  }
}
