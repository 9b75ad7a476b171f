/*
 * Stand-in for Play services' GoogleSignInResult (play-services-auth): how a sign-in ended, and
 * the account when it succeeded.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public final class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(@Nullable GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        // Here success means only that an account is held; Play services takes it from the
        // result's Status.
        return account != null;
    }

    @Nullable
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
