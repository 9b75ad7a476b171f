/*
 * Stand-in for Play services' GoogleSignInOptions (play-services-auth): what a sign-in asks for.
 * Only the ID token for the app's server and the e-mail address are asked for by the app.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    /** The server's client id an ID token is asked for; null when none is. */
    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return email;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(@NonNull GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestIdToken(@NonNull String serverClientId) {
            // A later call here simply replaces an earlier id and takes an empty one. Play
            // services checks the id is not empty and rejects a second, different server client id
            // with IllegalArgumentException.
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
