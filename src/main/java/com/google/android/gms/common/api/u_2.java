/*
 * Callback that receives a finished result of type R through a().
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

public interface u_2<R extends t> {
    void a(@RecentlyNonNull R result);
}
