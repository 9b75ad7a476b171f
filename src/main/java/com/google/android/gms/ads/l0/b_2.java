/*
 * Interface reporting a type string and an int; its constant a holds an f_2 instance.
 */
package com.google.android.gms.ads.l0;

import androidx.annotation.RecentlyNonNull;

public interface b_2 {
    @RecentlyNonNull
    public static final b_2 a = new f_2();

    @RecentlyNonNull
    String getType();

    int a();
}
