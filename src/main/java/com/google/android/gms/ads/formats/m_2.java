package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.WeakHashMap;

@Deprecated
public final class m_2 {

  /**
   * Weak keys let views be collected without removing their entries by hand.
   */
  public static final WeakHashMap<View, m_2> a =
      new WeakHashMap<View, m_2>();
}
