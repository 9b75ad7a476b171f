/* Stand-in for the ads SDK's ad-manager request (play-services-ads, obfuscated g_2): wraps an AdRequest. */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.g4;

public class g_2 {
    private final AdRequest request;

    public g_2(AdRequest request) {
        this.request = request;
    }

    public g4 i() {
        return request.getInternalRequest();
    }
}
