package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.p;
import com.google.android.gms.ads.s;
import com.google.android.gms.ads.t;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.z;

import java.util.List;

/**
 * An abstract contract whose implementations expose nullable text fields, a boxed number, media
 * and image items, an extras bundle, and hooks for registering listeners and handling bundles.
 * Among the nested types, a_2 pairs a list of b_2 with a CharSequence, and b_2 carries a drawable,
 * a double and a URI. The interface d_2 takes either a URL string or a call with no arguments, and
 * c_3 receives a finished c_2.
 */
public abstract class c_2 {
  /**
   * Here d_2 is the nested c_2.d_2, which shadows the package's top-level d_2. Likewise, a_2 and
   * b_2 below refer to the nested types.
   */
  public abstract void A(@RecentlyNonNull d_2 clickHandler);

  @RecentlyNullable
  protected abstract Object B();

  public abstract void a();

  public abstract void b();

  public abstract void c();

  @RecentlyNullable
  public abstract a_2 d();

  @RecentlyNullable
  public abstract String e();

  @RecentlyNullable
  public abstract String f();

  @RecentlyNullable
  public abstract String g();

  /**
   * Among the getters that return references, only h, k and m are annotated non-null.
   */
  @RecentlyNonNull
  public abstract Bundle h();

  @RecentlyNullable
  public abstract String i();

  @RecentlyNullable
  public abstract b_2 j();

  @RecentlyNonNull
  public abstract List<b_2> k();

  @RecentlyNullable
  public abstract p l();

  @RecentlyNonNull
  public abstract List<t> m();

  @RecentlyNullable
  public abstract String n();

  @RecentlyNullable
  public abstract z o();

  /**
   * A boxed Double, so an absent value is null rather than a sentinel number.
   */
  @RecentlyNullable
  public abstract Double p();

  @RecentlyNullable
  public abstract String q();

  public abstract boolean r();

  public abstract boolean s();

  public abstract void t(@RecentlyNonNull t reason);

  @com.google.android.gms.common.annotation.a_2
  public abstract void u(@RecentlyNonNull Bundle bundle);

  public abstract void v();

  @com.google.android.gms.common.annotation.a_2
  public abstract boolean w(@RecentlyNonNull Bundle bundle);

  @com.google.android.gms.common.annotation.a_2
  public abstract void x(@RecentlyNonNull Bundle bundle);

  public abstract void y(@RecentlyNonNull s listener);

  public abstract void z(@Nullable v onPaidEventListener);

  public abstract static class a_2 {
    @RecentlyNonNull
    public abstract List<b_2> a();

    @RecentlyNonNull
    public abstract CharSequence b();
  }

  public abstract static class b_2 {
    @RecentlyNullable
    public abstract Drawable a();

    public abstract double b();

    @RecentlyNullable
    public abstract Uri c();
  }

  public interface d_2 {
    void a(@RecentlyNonNull String url);

    void b();
  }

  public interface c_3 {
    void a(@RecentlyNonNull c_2 ad);
  }
}
