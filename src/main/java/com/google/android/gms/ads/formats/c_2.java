/*
 * Immutable options made by the nested b_2 builder. Each setter stores one value and returns the
 * builder for chaining. a() copies the current values into a new c_2, so later builder calls leave
 * options already built unchanged. Two of the constants supply builder defaults, and the setters
 * store any int without a range check.
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.b0;

@Deprecated
public final class c_2 {

  @Deprecated
  public static final int a = 0;

  @Deprecated
  public static final int b = 1;

  @Deprecated
  public static final int c = 2;

  public static final int d = 0;

  public static final int e = 1;

  public static final int f = 2;

  public static final int g = 3;

  public static final int h = 4;

  public static final int i = 0;

  public static final int j = 1;

  public static final int k = 2;

  public static final int l = 3;

  private final boolean m;

  private final int n;

  private final int o;

  private final boolean p;

  private final int q;

  private final b0 r;

  private final boolean s;

  /**
   * Builder for {@link c_2}.
   */
  public static final class b_2 {

    /**
     * Defaults are: every flag false, f = j (1), c = d (0), b = -1, and e = null until h is
     * called. That null is then what d() returns on the built object.
     */
    private boolean a = false;
    private int f = c_2.j;
    private int c = c_2.d;
    private int b = -1;
    private boolean d = false;
    private boolean g = false;
    private b0 e;

    @RecentlyNonNull
    public b_2 g(boolean returnUrls) {
      this.a = returnUrls;
      return this;
    }

    @RecentlyNonNull
    public b_2 b(@a_2 int adChoicesPlacement) {
      this.f = adChoicesPlacement;
      return this;
    }

    @RecentlyNonNull
    public b_2 d(
        @c_3 int mediaAspectRatio) {
      this.c = mediaAspectRatio;
      return this;
    }

    @RecentlyNonNull
    public b_2 e(boolean customControlsRequested) {
      this.g = customControlsRequested;
      return this;
    }

    @RecentlyNonNull
    public b_2 f(boolean startMuted) {
      this.d = startMuted;
      return this;
    }

    @Deprecated
    @RecentlyNonNull
    public b_2 c(int imageOrientation) {
      this.b = imageOrientation;
      return this;
    }

    @RecentlyNonNull
    public b_2 h(@RecentlyNonNull b0 videoOptions) {
      this.e = videoOptions;
      return this;
    }

    @RecentlyNonNull
    public c_2 a() {
      return new c_2(this);
    }
  }

  /**
   * Letters do not match between the builder, the fields and the getters. builder.f reaches a()
   * through q, builder.b reaches b() through n, builder.a reaches f() through m, and builder.d
   * reaches e() through p. Example: new b_2().b(3).a().a() returns 3.
   */
  private c_2(b_2 builder) {
    this.m = builder.a;
    this.n = builder.b;
    this.o = builder.c;
    this.p = builder.d;
    this.q = builder.f;
    this.r = builder.e;
    this.s = builder.g;
  }

  public int a() {
    return q;
  }

  @Deprecated
  public int b() {
    return n;
  }

  public int c() {
    return o;
  }

  @RecentlyNullable
  public b0 d() {
    return r;
  }

  public boolean e() {
    return p;
  }

  public boolean f() {
    return m;
  }

  public final boolean g() {
    return s;
  }

  /**
   * These annotation types declare no members and no retention, so they add no runtime check on
   * the builder parameters they mark.
   */
  public @interface a_2 {
  }

  public @interface c_3 {
  }
}
