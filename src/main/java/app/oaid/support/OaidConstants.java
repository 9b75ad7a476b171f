/*
 * Holds fixed values plus three strings decoded from a masked table when the class initializes.
 */
package app.oaid.support;

/**
 * constants
 */

public final class OaidConstants {

  public static final String EMPTY = "";

  public static final int VERSION_CODE = 1;

  public static final boolean DEBUG = false;

  private static short[] ENCODED = {9483, 9479, 9477, 9542, 9477, 9473, 9501, 9473, 9542, 9484, 9485, 9502, 9473,
      9483, 9485, 9473, 9484, 8424, 8447, 8438, 8447, 8443, 8425, 8447, 2616, 2599, 2617};

  /**
   * The prefix, suffix and logTag fields are computed once from slices 0..17, 17..24 and 24..27,
   * each with its own key.
   */
  public static String prefix = decode(0, 17, 9576);

  public static String suffix = decode(17, 24, 8346);

  public static String logTag = decode(24, 27, 2569);

  /**
   * Each output character is the table entry XOR key; the output length is end - start.
   */
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) (ENCODED[start + i] ^ key);
    }
    return new String(chars);
  }
}
