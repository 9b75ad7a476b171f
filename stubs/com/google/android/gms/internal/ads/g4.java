/* Stand-in for the ads SDK's internal built request (play-services-ads, obfuscated g4): reads an f4. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.List;
import java.util.Set;

public final class g4 {
    private final f4 b;

    public g4(f4 builder, Object searchAdRequest) { this.b = builder; }

    public Bundle i(Class<?> adapter) { return b.customEventExtras.get(adapter); }
    public Bundle h(Class<?> adapter) { return b.networkExtras.get(adapter); }
    public String b() { return b.contentUrl; }
    public Bundle q() { return b.extras; }
    public Set<String> e() { return b.keywords; }
    public Location f() { return b.location; }
    public List<String> c() { return b.testDeviceIds; }
    public boolean m(Context context) { return false; }
}
