/*
 * Result contract: each implementation reports a Status, which v.a and the o factories check.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

@com.google.android.gms.common.annotation.a_2
public interface t {
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    Status getStatus();
}
