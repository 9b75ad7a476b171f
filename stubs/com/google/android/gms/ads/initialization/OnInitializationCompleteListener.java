/* Stand-in for the ads SDK's initialization callback (play-services-ads). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
