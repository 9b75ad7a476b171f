/*
 * Creates the client for SignIn.API. Null options are replaced by SignInOptions.DEFAULT, so the
 * client always receives an instance, together with true as its third argument.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;

final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3
{
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, final Looper looper, final com.google.android.gms.common.internal.f_2 settings, final Object options, final k_2.b_2 callbacks, final k_2.c_2 listener) {
        final Object o = options;
        // Casting null succeeds, which is why the null check can follow the cast. A non-null
        // object of another type throws ClassCastException here.
        SignInOptions instance = (SignInOptions)o;
        if (o == null) {
            instance = SignInOptions.DEFAULT;
        }
        return new com.google.android.gms.signin.internal.a_2(context, looper, true, settings, instance, callbacks, listener);
    }
}
