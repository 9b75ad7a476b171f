/* Stand-in for the ads SDK's media content type (play-services-ads, obfuscated p). */
package com.google.android.gms.ads;

public interface p {
}
