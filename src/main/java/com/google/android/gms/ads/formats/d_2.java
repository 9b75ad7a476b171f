/*
 * An interface with string, list, b_3 and CharSequence lookups by key, accessors for an a0
 * controller and for nested a_2 and formats.a_2 objects, and calls c, d and destroy. The nested
 * c_2 and b_2 are callbacks that receive the d_2 instance, and b_2 also gets a name string.
 */
package com.google.android.gms.ads.formats;

import android.view.View;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.a0;

import java.util.List;

@Deprecated
public interface d_2 {

  short[] $ = {8602, 8627, 8620, 8609, 8608, 8618, 8584, 8608, 8609, 8620, 8612, 8595, 8620, 8608, 8626};

  /**
   * Interface fields are initialized in textual order, so the table must stay above this line. The
   * private static helper needs Java 9 or later.
   */
  @RecentlyNonNull
  String a = $(0, 15, 8645);

  // Decodes the table entries from start to end by XOR with the key.
  private static String $(int start, int end, int xor) {
    char[] chars = new char[end - start];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) ($[start + i] ^ xor);
    }
    return new String(chars);
  }

  interface c_2 {
    void c(
        @RecentlyNonNull d_2 templateAd);
  }

  interface b_2 {
    void e(
        @RecentlyNonNull d_2 templateAd, @RecentlyNonNull String assetName);
  }

  interface a_2 {
    void setView(@RecentlyNonNull View view);

    boolean start();
  }

  @RecentlyNonNull
  String h();

  @RecentlyNonNull
  a0 getVideoController();

  @RecentlyNonNull
  List<String> b();

  /**
   * The returned b_3 is the type nested in the sibling formats.b_2 class.
   */
  @RecentlyNonNull
  com.google.android.gms.ads.formats.b_2.b_3 a(@RecentlyNonNull String key);

  @RecentlyNonNull CharSequence e(@RecentlyNonNull String key);

  @RecentlyNonNull
  a_2 f();

  @RecentlyNonNull
  com.google.android.gms.ads.formats.a_2 g();

  void d(@RecentlyNonNull String key);

  void c();

  void destroy();
}
