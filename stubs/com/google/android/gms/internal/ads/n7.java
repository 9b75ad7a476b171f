/* Stand-in for the ads SDK's scale-type delegate (play-services-ads, obfuscated n7). */
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

public interface n7 {
    void a(ImageView.ScaleType scaleType);
}
