/*
 * A RelativeLayout subclass with no behaviour of its own: each constructor forwards its arguments
 * unchanged to the matching RelativeLayout constructor, so it can be built in code or inflated
 * from layout XML.
 */
package com.google.android.gms.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RecentlyNonNull;

public class a_2 extends RelativeLayout {
  public a_2(@RecentlyNonNull Context context) {
    super(context);
  }

  public a_2(@RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs) {
    super(context, attrs);
  }

  public a_2(
      @RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument super constructor exists only from API 21.
   */
  @TargetApi(21)
  public a_2(
      @RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
