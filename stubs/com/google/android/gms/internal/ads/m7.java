/* Stand-in for the ads SDK's media-content delegate (play-services-ads, obfuscated m7). */
package com.google.android.gms.internal.ads;

public interface m7 {
    void a(com.google.android.gms.ads.p content);
}
