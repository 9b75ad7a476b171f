/*
 * Holds eleven public string constants, a through k. At class load, each one is built from its own
 * four-entry slice of the table with its own key.
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class h_2 {
  private static short[] $ = {
    7005, 7006, 7006, 7007, 4525, 4526, 4526, 4524, 4752, 4755, 4755, 4752, 4999, 4996,
    4996, 4992, 1626, 1625, 1625, 1628, 1097, 1098, 1098, 1100, 9508, 9511, 9511, 9504, 2963, 2960, 2960, 2968,
    6696, 6699, 6699, 6690, 9003, 9000, 9001, 9000, 7440, 7443, 7442, 7442
  };

  /**
   * For example, a reads entries 0 to 3 and b reads entries 4 to 7. The table must stay above
   * these fields. The fields are not final, so any code may reassign them.
   */
  @RecentlyNonNull public static String a = $(0, 4, 7022);
  @RecentlyNonNull public static String b = $(4, 8, 4510);
  @RecentlyNonNull public static String c = $(8, 12, 4771);
  @RecentlyNonNull public static String d = $(12, 16, 5044);
  @RecentlyNonNull public static String e = $(16, 20, 1641);
  @RecentlyNonNull public static String f = $(20, 24, 1146);
  @RecentlyNonNull public static String g = $(24, 28, 9495);
  @RecentlyNonNull public static String h = $(28, 32, 2976);
  @RecentlyNonNull public static String i = $(32, 36, 6683);
  @RecentlyNonNull public static String j = $(36, 40, 8984);
  @RecentlyNonNull public static String k = $(40, 44, 7459);

  // Decodes the table entries from lo to hi by XOR with the key.
  private static String $(int lo, int hi, int xor) {
    // The length is hi minus lo, so each call in this class builds a four-char string.
    char[] chars = new char[hi - lo];

    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) ((int) xor ^ (int) $[lo + i]);
    }

    return new String(chars);
  }
}
