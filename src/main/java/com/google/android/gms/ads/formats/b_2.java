/*
 * An abstract type with a public string constant, two nested abstract types and three abstract
 * methods that each take a Bundle of extras. a_2 pairs a list of b_3 with a CharSequence, and b_3
 * exposes a Drawable, a Uri and a double.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

@Deprecated
public abstract class b_2 {
  private static short[] $ = {8747, 8746, 8739, 8738};

  /**
   * Built once at class initialization from all four table entries. The table must stay declared
   * first, or $ would read a null array and class loading would fail. The field is not final, so
   * any code can reassign it.
   */
  @RecentlyNonNull public static String a = $(0, 4, 8730);

  @Deprecated
  public static abstract class a_2 {

    @RecentlyNonNull
    public abstract List<b_3> a();

    @RecentlyNonNull
    public abstract CharSequence b();
  }

  @Deprecated
  public static abstract class b_3 {

    @RecentlyNonNull
    public abstract Drawable a();

    @RecentlyNonNull
    public abstract Uri c();

    public abstract double b();

    /**
     * A subclass that overrides neither d nor e reports -1 from both.
     */
    public int d() {
      return -1;
    }

    public int e() {
      return -1;
    }
  }

  @Deprecated
  @com.google.android.gms.common.annotation.a_2
  public abstract void a(@RecentlyNonNull Bundle extras);

  @Deprecated
  @com.google.android.gms.common.annotation.a_2
  public abstract boolean b(@RecentlyNonNull Bundle extras);

  @Deprecated
  @com.google.android.gms.common.annotation.a_2
  public abstract void c(@RecentlyNonNull Bundle extras);

    // Decodes the table entries from start to end by XOR with the key.
    private static String $(int start, int end, int xor) {
        char[] chars = new char[end - start];

        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (xor ^ $[start + i]);
        }

        return new String(chars);
    }
}
