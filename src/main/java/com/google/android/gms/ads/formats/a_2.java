/*
 * A FrameLayout that stores a media content object of type p and an ImageView scale type through
 * two setters. The four constructors only forward to the matching FrameLayout constructors, so the
 * view can be made in code or inflated from XML.
 */
package com.google.android.gms.ads.formats;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.p;

@Deprecated
public class a_2 extends FrameLayout {
  private p a;
  private ImageView.ScaleType b;

  public a_2(@RecentlyNonNull Context context) {
    super(context);
  }

  public a_2(@RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs) {
    super(context, attrs);
  }

  public a_2(
      @RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The four-argument FrameLayout constructor exists only from API level 21.
   */
  @TargetApi(21)
  public a_2(
      @RecentlyNonNull Context context,
      @RecentlyNonNull AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType imageScaleType) {
    this.b = imageScaleType;
  }

  public void setMediaContent(@RecentlyNonNull p mediaContent) {
    this.a = mediaContent;
  }
}
