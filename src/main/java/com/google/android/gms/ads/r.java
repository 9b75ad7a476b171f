package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;
import androidx.annotation.s0;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.internal.ads.p4;

/**
 * Static methods that forward to the shared {@link p4} instance.
 */
public class r {
  private r() {}

  private static short[] $ = {7075, 7087, 7085, 7150, 7079, 7087, 7087, 7079, 7084, 7077, 7150, 7073, 7086, 7076,
          7090, 7087, 7081, 7076, 7150, 7079, 7085, 7091, 7150, 7073, 7076, 7091};

  @RecentlyNonNull
  public static String a = $(0, 26, 7104);

  /**
   * @param context A context for performing initialization operations.
   */
  public static void a(@RecentlyNonNull Context context) {
    p4.e().o(context);
  }

  @RecentlyNullable
  public static com.google.android.gms.ads.g0.b_2 b() {
    return p4.e().n();
  }

  @NonNull
  public static y c() {
    return p4.e().r();
  }

  @RecentlyNonNull
  public static String d() {
    return p4.e().l();
  }

  /**
   * Same as {@link #f} without a listener.
   *
   * @param context A context for performing initialization operations.
   */
  @s0("android.permission.INTERNET")
  public static void e(@RecentlyNonNull Context context) {
    p4.e().f(context, null, null);
  }

  /**
   * @param context A context for performing initialization operations.
   * @param listener the listener handed to the shared instance.
   */
  public static void f(
      @RecentlyNonNull Context context,
      @RecentlyNonNull com.google.android.gms.ads.g0.c_2 listener) {
    p4.e().f(context, null, listener);
  }

  /**
   * @param context A context for internal operations.
   * @param listener the listener handed to the shared instance.
   */
  public static void g(
      @RecentlyNonNull Context context,
      @RecentlyNonNull u_2 listener) {
    p4.e().p(context, listener);
  }

  public static void h(@RecentlyNonNull Context context,
      @RecentlyNonNull String pluginName) {
    p4.e().k(context, pluginName);
  }

  /**
   * Registers an RTB adapter by its adapter class.
   *
   * @param adapterClass Class object of the RTB adapter.
   */
  @com.google.android.gms.common.annotation.a_2
  public static void i(
      @RecentlyNonNull Class<? extends RtbAdapter> adapterClass) {
    p4.e().m(adapterClass);
  }

  @androidx.annotation.p0(api = 21)
  @com.google.android.gms.common.annotation.a_2
  public static void j(@RecentlyNonNull WebView webView) {
    p4.e().t(webView);
  }

  public static void k(boolean muted) {
    p4.e().i(muted);
  }

  public static void l(float volume) {
    p4.e().g(volume);
  }

  public static void m(@RecentlyNonNull y requestConfiguration) {
    p4.e().s(requestConfiguration);
  }

  private static String $(int start, int end, int mask) {
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) ($[start + i] ^ mask);
    }
    return new String(result);
  }
}
