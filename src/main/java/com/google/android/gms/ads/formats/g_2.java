/*
 * An abstract contract in which no member has a body, so a concrete subclass supplies every
 * behavior. Two callback interfaces are nested in it. a_2 receives a g_2 instance, and b_2 takes
 * either a name string or a call with no arguments. Several accessors return types from the
 * sibling formats.b_2 class, so changes to that class reach this contract too.
 */
package com.google.android.gms.ads.formats;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.a0;
import com.google.android.gms.ads.p;
import com.google.android.gms.ads.s;
import com.google.android.gms.ads.t;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.z;

import java.util.List;

@Deprecated
public abstract class g_2 {

  @Deprecated
  public interface a_2 {
    void a(@RecentlyNonNull g_2 ad);
  }

  @Deprecated
  public interface b_2 {
    void a(@RecentlyNonNull String assetName);

    void b();
  }

  public abstract void A(@RecentlyNonNull s listener);

  public abstract void B(@Nullable v value);

  public abstract void C(@RecentlyNonNull b_2 handler);

  /**
   * The return type is a plain Object, so callers must cast it to whatever type the implementation
   * supplies.
   */
  @RecentlyNonNull
  public abstract Object D();

  public abstract void a();

  public abstract void b();

  public abstract void c();

  @RecentlyNonNull
  public abstract com.google.android.gms.ads.formats.b_2.a_2 d();

  @RecentlyNonNull
  public abstract String e();

  @RecentlyNonNull
  public abstract String f();

  @RecentlyNonNull
  public abstract String g();

  @RecentlyNonNull
  public abstract Bundle h();

  @RecentlyNonNull
  public abstract String i();

  @RecentlyNonNull
  public abstract com.google.android.gms.ads.formats.b_2.b_3 j();

  @RecentlyNonNull
  public abstract List<com.google.android.gms.ads.formats.b_2.b_3> k();

  @RecentlyNonNull
  public abstract p l();

  @Deprecated
  @RecentlyNonNull
  public abstract String m();

  @RecentlyNonNull
  public abstract List<t> n();

  @RecentlyNonNull
  public abstract String o();

  /**
   * p is the only accessor annotated as nullable, so callers should check its result before use.
   */
  @RecentlyNullable
  public abstract z p();

  /**
   * The return type is a boxed Double rather than a double, yet it is marked non-null.
   */
  @RecentlyNonNull
  public abstract Double q();

  @RecentlyNonNull
  public abstract String r();

  @Deprecated
  @RecentlyNonNull
  public abstract a0 s();

  public abstract boolean t();

  public abstract boolean u();

  public abstract void v(@RecentlyNonNull t value);

  @com.google.android.gms.common.annotation.a_2
  public abstract void w(@RecentlyNonNull Bundle extras);

  public abstract void x();

  @com.google.android.gms.common.annotation.a_2
  public abstract boolean y(@RecentlyNonNull Bundle extras);

  @com.google.android.gms.common.annotation.a_2
  public abstract void z(@RecentlyNonNull Bundle extras);
}
