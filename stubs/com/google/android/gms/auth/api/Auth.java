/*
 * Stand-in for Play services' Auth (play-services-auth): the Google sign-in API a client is built
 * with, and its entry point, which goes through the sign-in screen stand-in (SignInHubActivity).
 */
package com.google.android.gms.auth.api;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @NonNull
        @Override
        public Intent getSignInIntent(@NonNull GoogleApiClient client) {
            return SignInHubActivity.intent(client.getContext(), client.getApiOptions(GOOGLE_SIGN_IN_API));
        }

        @Nullable
        @Override
        public GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data) {
            return SignInHubActivity.result(data);
        }
    };

    private Auth() {
    }
}
