/*
 * Marker options type for the no-options sign-in API. getBundle, equals and hashCode each throw
 * NoSuchMethodError instead of returning.
 */
package auth.signin;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2.c_2 {
    public static Bundle getBundle() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
