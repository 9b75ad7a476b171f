/* Stand-in for the ads SDK's network-extras adapter type (play-services-ads, obfuscated m_2). */
package com.google.android.gms.ads.mediation;

public interface m_2 {
}
