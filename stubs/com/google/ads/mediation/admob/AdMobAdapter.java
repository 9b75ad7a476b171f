/* Stand-in for the ads SDK's AdMob mediation adapter class (play-services-ads), named by AdRequest. */
package com.google.ads.mediation.admob;

/**
 * Empty body, unlike the SDK's adapter.
 */
public final class AdMobAdapter implements com.google.android.gms.ads.mediation.m_2 {
}
