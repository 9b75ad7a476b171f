/*
 * A RelativeLayout that adds nothing and can only be built from a Context.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class i_2 extends RelativeLayout {

  public i_2(Context context) {
    super(context);
  }
}
