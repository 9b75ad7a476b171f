package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Eleven public static strings, each built once at class load by XOR-decoding its own four-short
 * slice of the table with a per-field key; the private constructor blocks instantiation.
 */
public class d_2 {
  /**
   * This must stay above the fields: static initializers run in source order, so if it were moved
   * below them it would still be null when they decode.
   */
  private static short[] $ = {642, 641, 641, 640, 8971, 8968, 8968, 8970, 6477, 6478, 6478, 6477, 9218, 9217, 9217, 9221, 5534, 5533, 5533, 5528, 4413, 4414, 4414, 4408, 1768, 1771, 1771, 1772, 7461, 7462, 7462, 7470, 9285, 9286, 9286, 9295, 6317, 6318, 6319, 6318, 688, 691, 690, 690};

  @RecentlyNonNull
  public static String a = $(0, 4, 689);

  @RecentlyNonNull
  public static String b = $(4, 8, 9016);

  @RecentlyNonNull
  public static String c = $(8, 12, 6526);

  @RecentlyNonNull
  public static String d = $(12, 16, 9265);

  @RecentlyNonNull
  public static String e = $(16, 20, 5549);

  @RecentlyNonNull
  public static String f = $(20, 24, 4366);

  @RecentlyNonNull
  public static String g = $(24, 28, 1755);

  @RecentlyNonNull
  public static String h = $(28, 32, 7446);

  @RecentlyNonNull
  public static String i = $(32, 36, 9334);

  @RecentlyNonNull
  public static String j = $(36, 40, 6302);

  @RecentlyNonNull
  public static String k = $(40, 44, 643);

  private d_2() {}

  // Decodes the characters in [start, end) of the table with the given XOR key.
  private static String $(int start, int end, int key) {
    // The length is end minus start; an inverted range throws NegativeArraySizeException.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) ($[start + index] ^ key);
    }

    return new String(chars);
  }
}
