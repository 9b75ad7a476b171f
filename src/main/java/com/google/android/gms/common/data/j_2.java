/*
 * Item that produces a T through b(); k_2 and h_2 gather these.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

public interface j_2<T> {
    boolean a();

    @RecentlyNonNull T b();
}
