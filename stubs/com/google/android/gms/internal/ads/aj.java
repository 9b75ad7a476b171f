/* Stand-in for the ads SDK's internal logger (play-services-ads, obfuscated aj). */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class aj {
    public static void f(String message) { Log.w("Ads", message); }
}
