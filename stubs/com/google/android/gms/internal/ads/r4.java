/* Stand-in for the ads SDK's query info (play-services-ads, obfuscated r4): query, request id, extras. */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class r4 {
    private final String query, requestId;
    private final Bundle extras;

    public r4(String query, String requestId, Bundle extras) {
        this.query = query;
        this.requestId = requestId;
        this.extras = extras;
    }

    public String a() { return query; }
    public String b() { return requestId; }
    public Bundle c() { return extras; }
}
