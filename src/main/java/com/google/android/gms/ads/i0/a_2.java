package com.google.android.gms.ads.i0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m_2;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.z;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.qb;

/**
 * An abstract type with instance getters and setters and a static starter, e. e passes each of its
 * four arguments to u_2.l along with its own XOR-decoded message. It then builds a qb from the
 * context and unit id and calls its m with adRequest.i() and the callback. e itself returns
 * nothing.
 */
public abstract class a_2 {
  /**
   * Four messages are packed end to end in slices 0-23, 23-47, 47-72 and 72-100, one per argument
   * of e, each decoded with its own key.
   */
  private static short[] $ = {4866, 4910, 4911, 4917, 4900, 4921, 4917, 4961, 4898, 4896, 4911, 4911, 4910, 4917, 4961, 4899, 4900, 4961, 4911, 4916, 4909, 4909, 4975, 6052, 6017, 6064, 6027, 6028, 6033, 6060, 6017, 6085, 6022, 6020, 6027, 6027, 6026, 6033, 6085, 6023, 6016, 6085, 6027, 6032, 6025, 6025, 6091, 7292, 7257, 7279, 7256, 7244, 7240, 7256, 7246, 7241, 7197, 7262, 7260, 7251, 7251, 7250, 7241, 7197, 7263, 7256, 7197, 7251, 7240, 7249, 7249, 7187, 409, 442, 436, 433, 406, 436, 441, 441, 439, 436, 438, 446, 501, 438, 436, 443, 443, 442, 417, 501, 439, 432, 501, 443, 416, 441, 441, 507};

  public static void e(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull g_2 adRequest, @RecentlyNonNull b_2 loadCallback) {
    u_2.l(context, $(0, 23, 4929));
    u_2.l(adUnitId, $(23, 47, 6117));
    u_2.l(adRequest, $(47, 72, 7229));
    u_2.l(loadCallback, $(72, 100, 469));
    // A new qb is built on every call; this class keeps no state between calls.
    new qb<>(context, adUnitId).m(adRequest.i(), loadCallback);
  }

  // Decodes the characters in [start, end) of the table with the given XOR key.
  private static String $(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) ($[start + index] ^ key);
    }

    return new String(chars);
  }

  @RecentlyNullable
  public abstract m_2 b();

  @RecentlyNullable
  public abstract v c();

  @NonNull
  public abstract String a();

  @NonNull
  public abstract z d();

  /**
   * Both setters accept null according to their annotations, unlike the arguments of e.
   */
  public abstract void f(@Nullable m_2 fullScreenContentCallback);

  public abstract void h(@Nullable v onPaidEventListener);

  public abstract void i(@RecentlyNonNull Activity activity);

  public abstract void g(boolean enabled);
}
