/*
 * Deprecated account-operation interface whose calls all take a k_2 client. Calls a, b and d
 * return pending results; a's result type a_2 exposes an Account through j().
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;

import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.t;

@Deprecated
public interface b_2 {
    @Deprecated
    n<a_2> a(k_2 client, String name);

    @Deprecated
    n<t> b(k_2 client, Account account);

    @Deprecated
    void c(k_2 client, boolean status);

    @Deprecated
    n<t> d(k_2 client, boolean status);

    @Deprecated
    interface a_2 extends t {
        Account j();
    }
}
