/*
 * Holds immutable sign-in settings that are compared and hashed over the same nine fields. The
 * private constructor is called only from the static block, which makes DEFAULT the only instance.
 * SignInClientBuilder hands DEFAULT to the client whenever the caller passes no options.
 */
package auth.signin;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.s;

/**
 * Options for the sign-in API client; the constructor ignores its arguments, so every instance
 * carries the default values.
 */
public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2.f_2 {
    @RecentlyNonNull
    public static final SignInOptions DEFAULT;

    private final boolean showDialog;
    private final boolean forceCodeForRefreshToken;
    private final boolean idTokenRequested;
    private final boolean serverAuthRequested;
    @Nullable
    private final String serverClientId;
    @Nullable
    private final String hostedDomain;
    @Nullable
    private final String accountName;
    @Nullable
    private final Long sessionLength;
    @Nullable
    private final Long sessionExpiration;

    private SignInOptions(final boolean showDialog, final boolean forceCodeForRefreshToken, @Nullable final String serverClientId, final boolean idTokenRequested, @Nullable final String hostedDomain, @Nullable final String accountName, final boolean serverAuthRequested, @Nullable final Long sessionLength, @Nullable final Long sessionExpiration) {
        this.showDialog = false;
        this.forceCodeForRefreshToken = false;
        this.idTokenRequested = false;
        this.serverAuthRequested = false;
        this.serverClientId = null;
        this.hostedDomain = null;
        this.accountName = null;
        this.sessionLength = null;
        this.sessionExpiration = null;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        // A reference to the same object returns true before any field is read.
        if (o == this) {
            return true;
        }
        // The instanceof test also returns false for null, so equals(null) is false.
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        final SignInOptions signInOptions = (SignInOptions)o;
        // The four booleans are compared with ==, and the five nullable fields are each passed to
        // s.b with the other instance's value.
        return this.showDialog == signInOptions.showDialog && this.forceCodeForRefreshToken == signInOptions.forceCodeForRefreshToken && s.b(this.serverClientId, signInOptions.serverClientId) && this.idTokenRequested == signInOptions.idTokenRequested && this.serverAuthRequested == signInOptions.serverAuthRequested && s.b(this.hostedDomain, signInOptions.hostedDomain) && s.b(this.accountName, signInOptions.accountName) && s.b(this.sessionLength, signInOptions.sessionLength) && s.b(this.sessionExpiration, signInOptions.sessionExpiration);
    }

    @Override
    public final int hashCode() {
        // The booleans are boxed into the array. The nine fields are the same ones equals
        // compares, so equal instances produce equal hashes.
        return s.c(new Object[]{this.showDialog, this.forceCodeForRefreshToken, this.serverClientId, this.idTokenRequested, this.serverAuthRequested, this.hostedDomain, this.accountName, this.sessionLength, this.sessionExpiration});
    }

    static {
        new Builder();
        // Runs once when the class loads, and nothing else in the class calls the constructor.
        DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null);
    }

    public static final class Builder
    {
    }
}
