/* Stand-in for the ads SDK's custom-event adapter type (play-services-ads, obfuscated a_2). */
package com.google.android.gms.ads.mediation.customevent;

public interface a_2 {
}
