/*
 * Static entry point that must be initialized before any lookup. initialize stores in OaidState
 * whether the shared OaidClient finds the required package installed, then marks the state
 * initialized. Each getter throws a RuntimeException with a decoded message if initialize has not
 * run. Otherwise it passes the application context and a decoded four-character key to
 * OaidClient.lookupId, which returns the identifier or an empty string. The getters check only the
 * initialized flag, not the supported flag.
 */
package app.oaid.api;

import android.content.Context;

import app.oaid.client.OaidClient;
import app.oaid.client.OaidState;

public class OaidHelper {
  /**
   * XOR-masked character codes; each decode call reads one slice [start, end) with its own key, so
   * messages and keys share this one table.
   */
  private static short[] ENCODED = {901, 914, 925, 1014, 920, 947, 947, 946, 1014, 927, 952, 959, 930, 1014, 912,
      959, 932, 933, 930, 1015, 9398, 9380, 9400, 9397, 2422, 2401, 2414, 2309, 2411, 2368, 2368, 2369, 2309, 2412,
      2379, 2380, 2385, 2309, 2403, 2380, 2391, 2390, 2385, 2308, 2868, 2862, 2866, 2879, 5512, 5535, 5520, 5627,
      5525, 5566, 5566, 5567, 5627, 5522, 5557, 5554, 5551, 5627, 5533, 5554, 5545, 5544, 5551, 5626, 9439, 9422,
      9426, 9439, 267, 284, 275, 376, 278, 317, 317, 316, 376, 273, 310, 305, 300, 376, 286, 305, 298, 299, 300,
      377, 7248, 7236, 7256, 7253, 333, 346, 341, 318, 336, 379, 379, 378, 318, 343, 368, 375, 362, 318, 344, 375,
      364, 365, 362, 319};

  public static void initialize(Context context) {
    OaidState.supported = OaidClient.Holder.INSTANCE.isInstalled(context.getApplicationContext());
    // Set last, so the getters stop throwing only after the supported flag has been written.
    OaidState.initialized = true;
  }

  public static boolean isSupported() {
    if (!OaidState.initialized) {
      throw new RuntimeException(decode(0, 20, 982));
    }
    return OaidState.supported;
  }

  public static String getOaid(Context context) {
    if (!OaidState.initialized) {
      throw new RuntimeException(decode(24, 44, 2341));
    }
    // The slice 20..24 yields a four-character key that selects which identifier the service
    // returns; the other getters pass their own four-character slices.
    return OaidClient.Holder.INSTANCE
        .lookupId(context.getApplicationContext(), decode(20, 24, 9457));
  }

  public static String getVaid(Context context) {
    if (!OaidState.initialized) {
      throw new RuntimeException(decode(48, 68, 5595));
    }
    return OaidClient.Holder.INSTANCE
        .lookupId(context.getApplicationContext(), decode(44, 48, 2939));
  }

  public static String getAaid(Context context) {
    if (!OaidState.initialized) {
      throw new RuntimeException(decode(72, 92, 344));
    }
    return OaidClient.Holder.INSTANCE
        .lookupId(context.getApplicationContext(), decode(68, 72, 9371));
  }

  public static String getExtraId(Context context) {
    if (!OaidState.initialized) {
      throw new RuntimeException(decode(96, 116, 286));
    }
    return OaidClient.Holder.INSTANCE
        .lookupId(context.getApplicationContext(), decode(92, 96, 7185));
  }

  /**
   * Builds a string of end - start characters, each ENCODED[start + i] XOR key, so decode(20, 24,
   * k) gives four characters and start == end gives an empty string.
   */
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) (ENCODED[start + i] ^ key);
    }
    return new String(chars);
  }
}
