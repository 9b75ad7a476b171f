/*
 * A final FrameLayout that only code in this package can create, through a protected constructor
 * that passes a null Context.
 */
package com.google.android.gms.ads.formats;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose overridden operations all throw.
 */
@Deprecated
public final class o extends FrameLayout {

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    // throw null raises a NullPointerException, so adding, reordering or removing children, touch
    // dispatch and visibility changes all end in that exception.
    throw null;
  }

  @Override
  public final void bringChildToFront(View child) {
    throw null;
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    throw null;
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    throw null;
  }

  @Override
  public final void removeAllViews() {
    throw null;
  }

  @Override
  public final void removeView(View view) {
    throw null;
  }

  protected o() {
    super(null);
  }
}
