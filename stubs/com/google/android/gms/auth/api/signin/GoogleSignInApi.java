/*
 * Stand-in for Play services' GoogleSignInApi (play-services-auth): the sign-in screen's intent and
 * the reading of its answer.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    @NonNull
    Intent getSignInIntent(@NonNull GoogleApiClient client);

    @Nullable
    GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data);
}
