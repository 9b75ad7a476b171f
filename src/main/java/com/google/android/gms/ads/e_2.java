package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.b0;

/**
 * An immutable holder of six options, copied field by field from the nested builder. Callers chain
 * the builder's setters, each of which returns the builder, then call a() to get an e_2. Later
 * changes to the builder do not reach an e_2 that was already built.
 */
public final class e_2 {
  public static final int a = 0;
  public static final int b = 1;
  public static final int c = 2;
  public static final int d = 3;
  public static final int e = 4;
  public static final int f = 0;
  public static final int g = 1;
  public static final int h = 2;
  public static final int i = 3;
  private final boolean j;
  private final int k;
  private final b0 n;
  private final boolean l;
  private final int m;
  private final boolean o;

  /**
   * The second parameter is never read, and the builder passes null for it.
   */
  e_2(
      b_2 builder,
      i_2 unused) {
    j = builder.a;
    k = builder.b;
    l = builder.c;
    m = builder.e;
    n = builder.d;
    o = builder.f;
  }

  public @interface a_2 {}

  public @interface c_2 {}

  /**
   * Getter letters differ from builder letters: a() returns what builder b(int) set, b() returns
   * c(int), c() returns g, d() returns e, e() returns f, and f() returns d.
   */
  public int a() {
    return m;
  }

  public int b() {
    return k;
  }

  @RecentlyNullable
  public b0 c() {
    return n;
  }

  public boolean d() {
    return l;
  }

  public boolean e() {
    return j;
  }

  public final boolean f() {
    return o;
  }

  /**
   * Defaults are f false, c 0, e false, b 1, g null and d false. a() can be called more than once,
   * and each call makes a new e_2.
   */
  public static final class b_2 {
    private boolean a = false;
    private int b = 0;
    private boolean c = false;
    private int e = 1;
    private b0 d;
    private boolean f = false;

    @RecentlyNonNull
    public b_2 f(boolean startMuted) {
      this.a = startMuted;
      return this;
    }

    @RecentlyNonNull
    public b_2 c(@c_2 int mediaAspectRatio) {
      this.b = mediaAspectRatio;
      return this;
    }

    @RecentlyNonNull
    public b_2 e(boolean requestMultipleImages) {
      this.c = requestMultipleImages;
      return this;
    }

    @RecentlyNonNull
    public b_2 b(
        @a_2 int adChoicesPlacement) {
      this.e = adChoicesPlacement;
      return this;
    }

    @RecentlyNonNull
    public b_2 g(@RecentlyNonNull b0 videoOptions) {
      this.d = videoOptions;
      return this;
    }

    @RecentlyNonNull
    public e_2 a() {
      return new e_2(this, null);
    }

    @RecentlyNonNull
    public b_2 d(boolean returnUrlsForImages) {
      this.f = returnUrlsForImages;
      return this;
    }
  }
}
