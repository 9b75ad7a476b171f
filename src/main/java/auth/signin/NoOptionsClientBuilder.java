/*
 * Creates the client for SignIn's NO_OPTIONS_API. It checks that the options are NoOptions, then
 * builds the client with false as the third argument and NoOptions.getBundle() in place of the
 * options object.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k_2;

final class NoOptionsClientBuilder extends com.google.android.gms.common.api.a_2.a_3
{
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(final Context context, final Looper looper, final com.google.android.gms.common.internal.f_2 settings, final Object options, final k_2.b_2 callbacks, final k_2.c_2 listener) {
        // The cast throws ClassCastException for options of any other type, while null passes; the
        // variable is not used afterwards.
        final NoOptions noOptions = (NoOptions)options;
        return new com.google.android.gms.signin.internal.a_2(context, looper, false, settings, NoOptions.getBundle(), callbacks, listener);
    }
}
