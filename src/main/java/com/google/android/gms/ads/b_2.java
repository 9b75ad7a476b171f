/*
 * A FrameLayout that holds one media value and one image scale type, and passes each to a
 * delegate. Values and delegates may arrive in either order. Each setter stores its value, raises
 * a flag and forwards the value if a delegate is attached. Each attach method stores the delegate
 * and replays the stored value when that value's flag is set.
 */
package com.google.android.gms.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.p;
import com.google.android.gms.internal.ads.m7;
import com.google.android.gms.internal.ads.n7;

public class b_2 extends FrameLayout {
  private p a;
  private ImageView.ScaleType d;
  private m7 c;
  private n7 f;
  /**
   * Set by setMediaContent and never cleared; a(m7) replays the stored value only when this is
   * true.
   */
  private boolean b;
  private boolean e;

  public b_2(@RecentlyNonNull Context context) {
    super(context);
  }

  // A delegate attached later still receives a value that was set before.
  protected final synchronized void a(m7 delegate) {
    c = delegate;
    if (b) {
      delegate.a(a);
    }
  }

  protected final synchronized void b(n7 delegate) {
    f = delegate;
    if (e) {
      delegate.a(d);
    }
  }

  public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
    e = true;
    d = scaleType;
    // Reads the field once, so the null check and the call use the same delegate even if b(n7)
    // replaces it in between.
    n7 delegate = f;
    if (delegate != null) {
      delegate.a(scaleType);
    }
  }

  public void setMediaContent(@RecentlyNonNull p newMediaContent) {
    b = true;
    a = newMediaContent;
    m7 delegate = c;
    if (delegate != null) {
      delegate.a(newMediaContent);
    }
  }

  public b_2(@RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs) {
    super(context, attrs);
  }

  public b_2(
      @RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public b_2(
      @RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
