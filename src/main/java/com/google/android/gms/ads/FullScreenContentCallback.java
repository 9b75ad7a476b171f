package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Every callback has an empty body, so subclasses override only the events they care about. The
 * class is abstract only to prevent direct instantiation.
 */
public abstract class FullScreenContentCallback {
    /**
     * Called when the ad failed to show full screen content.
     *
     * @param adError The error for why the ad failed to show full screen content.
     */
    public void onAdFailedToShowFullScreenContent(@RecentlyNonNull AdError adError) {

    }

    /**
     * Called when an impression is recorded for an ad.
     */
    public void onAdImpression() {

    }

    /**
     * Called when the ad is clicked.
     */
    public void onAdClicked() {

    }

    /**
     * Called when the user has left the app.
     */
    public void onAdLeftApplication() {

    }

    /**
     * Called when the ad is dismissed.
     */
    public void onAdDismissedFullScreenContent() {

    }

    /**
     * Called when the ad is shown.
     */
    public void onAdShowedFullScreenContent() {

    }

}
