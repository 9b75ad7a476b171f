/* Stand-in for the ads SDK's mediation-extras type (play-services-ads, obfuscated z). */
package com.google.android.gms.ads.mediation;

public interface z {
}
