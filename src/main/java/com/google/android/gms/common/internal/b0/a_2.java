/*
 * Holds constants: an int c of 2 and two strings, a and b. Each string is decoded from the shared
 * short table, with its own XOR key, when the interface is initialized.
 */
package com.google.android.gms.common.internal.b0;

import androidx.annotation.RecentlyNonNull;

@com.google.android.gms.common.annotation.a_2
public interface a_2
{
  @com.google.android.gms.common.annotation.a_2
  int c = 2;

  /**
   * Two encoded slices: indices 0–46 give a (key 7687) and 46–94 give b (key 4854). These bounds
   * must move if either string changes.
   */
  short[] $ = {7780, 7784, 7786, 7721, 7776, 7784, 7784, 7776, 7787, 7778, 7721, 7782, 7785, 7779, 7797, 7784, 7790,
      7779, 7721, 7776, 7786, 7796, 7721, 7799, 7787, 7794, 7796, 7721, 7782, 7780, 7795, 7790, 7784, 7785, 7721,
      7754, 7750, 7753, 7750, 7744, 7746, 7768, 7750, 7767, 7767, 7764, 4757, 4761, 4763, 4824, 4753, 4761, 4761,
      4753, 4762, 4755, 4824, 4759, 4760, 4754, 4740, 4761, 4767, 4754, 4824, 4753, 4763, 4741, 4824, 4755, 4750,
      4738, 4740, 4759, 4741, 4824, 4774, 4772, 4787, 4773, 4787, 4794, 4787, 4789, 4770, 4787, 4786, 4777, 4784,
      4799, 4794, 4770, 4787, 4772};

  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  String a = $(0, 46, 7687);

  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  String b = $(46, 94, 4854);

  // XOR-decodes a slice of the table above
  private static String $(int start, int end, int key)
  {
    // Length is end minus start; start is inclusive, end exclusive.
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) ($[start + i] ^ key);
    }
    return new String(chars);
  }
}
