/*
 * Wraps a Bundle that is copied at construction, and returns that copy, or null, from a().
 */
package com.google.android.gms.ads.mediation.e0;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.ads.mediation.g_2;

@Deprecated
public final class a_2 implements g_2 {

    @Nullable
    private final Bundle a;

    public a_2(@RecentlyNonNull Bundle bundle) {
        // A null argument leaves a null despite the non-null annotation. Otherwise the copy means
        // later puts on the caller's bundle do not reach a.
        this.a = bundle != null ? new Bundle(bundle) : null;
    }

    @RecentlyNullable
    public Bundle a() {
        return this.a;
    }
}
