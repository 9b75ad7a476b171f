/*
 * Builder for ad request settings. c hands mediation extras to the f4 held in a, d and e each hand
 * a network class with its Bundle to a, and f stores a string in b. Every method returns this, so
 * calls can be chained in any order.
 */
package com.google.android.gms.ads.n0;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.g_2;
import com.google.android.gms.ads.mediation.z;
import com.google.android.gms.internal.ads.f4;

public final class e_2 {
    final f4 a = new f4();
    String b;

    public final e_2 c(z extras) {
        a.F(extras);
        return this;
    }

    public final e_2 d(Class<? extends g_2> network,
            Bundle bundle) {
        a.G(network, bundle);
        return this;
    }

    public final e_2 e(
            Class<? extends com.google.android.gms.ads.mediation.customevent.a_2> network, Bundle bundle) {
        a.H(network, bundle);
        return this;
    }

    public final e_2 f(String content) {
        b = content;
        return this;
    }
}
