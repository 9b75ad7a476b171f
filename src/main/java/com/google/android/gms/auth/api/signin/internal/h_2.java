/*
 * Client connection for the sign-in service. It merges the caller's options with the scopes in the
 * connection settings once, at construction, and shares the result with remote calls and the
 * sign-in intent. The constructor copies the given options, applies the builder call l, adds each
 * scope from settings.e(), and stores the built result in A0. The l_2 and n operations read A0
 * through t0() when they call the service stub, and t() builds the launch intent from it through
 * p.c. z turns the service binder into the v stub.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class h_2 extends com.google.android.gms.common.internal.i_2 {
    private static short[] $ = {8436, 8440, 8442, 8377, 8432, 8440, 8440, 8432, 8443, 8434, 8377, 8438, 8441, 8435,
            8421, 8440, 8446, 8435, 8377, 8432, 8442, 8420, 8377, 8438, 8418, 8419, 8447, 8377, 8438, 8423, 8446, 8377,
            8420, 8446, 8432, 8441, 8446, 8441, 8377, 8446, 8441, 8419, 8434, 8421, 8441, 8438, 8443, 8377, 8414, 8388,
            8446, 8432, 8441, 8414, 8441, 8388, 8434, 8421, 8417, 8446, 8436, 8434, 7056, 7068, 7070, 7133, 7060, 7068,
            7068, 7060, 7071, 7062, 7133, 7058, 7069, 7063, 7041, 7068, 7066, 7063, 7133, 7060, 7070, 7040, 7133, 7058,
            7046, 7047, 7067, 7133, 7058, 7043, 7066, 7133, 7040, 7066, 7060, 7069, 7066, 7069, 7133, 7040, 7062, 7041,
            7045, 7066, 7056, 7062, 7133, 7072, 7079, 7090, 7073, 7079, 3001, 2997, 2999, 3060, 3005, 2997, 2997, 3005,
            2998, 3007, 3060, 3003, 2996, 3006, 2984, 2997, 2995, 3006, 3060, 3005, 2999, 2985, 3060, 3003, 2991, 2990,
            2994, 3060, 3003, 2986, 2995, 3060, 2985, 2995, 3005, 2996, 2995, 2996, 3060, 2995, 2996, 2990, 3007, 2984,
            2996, 3003, 2998, 3060, 2963, 2953, 2995, 3005, 2996, 2963, 2996, 2953, 3007, 2984, 2988, 2995, 3001, 3007};
    /**
     * Built once in the constructor and never reassigned, so every remote call and intent from
     * this client uses the same merged scopes.
     */
    private final GoogleSignInOptions A0;

    public h_2(Context context, Looper looper, com.google.android.gms.common.internal.f_2 settings, @Nullable GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.k_2.b_2 connectionCallbacks, com.google.android.gms.common.api.k_2.c_2 connectionFailedListener) {
        super(context, looper, 91, settings, connectionCallbacks, connectionFailedListener);
        // A null argument gives a fresh builder instead of a failure, so callers may pass no
        // options at all.
        GoogleSignInOptions.a_2 builder = googleSignInOptions != null ? new GoogleSignInOptions.a_2(googleSignInOptions) : new GoogleSignInOptions.a_2();
        builder.l(com.google.android.gms.internal.auth_api.y.a());
        if (!settings.e().isEmpty()) {
            // Scopes from the connection settings are added on top of whatever the caller's
            // options already held.
            for (Scope scope : settings.e()) {
                builder.g(scope);
            }
        }
        this.A0 = builder.b();
    }

    public final GoogleSignInOptions t0() {
        return this.A0;
    }

    @Override
    public final Intent t() {
        // The intent uses the merged options rather than the caller's original ones, so it also
        // carries the settings' scopes.
        return p.c(D(), this.A0);
    }

    @Override
    protected final String K() {
        return $(0, 62, 8343);
    }

    @Override
    protected final String L() {
        return $(62, 114, 7155);
    }

    @Override
    protected final IInterface z(IBinder iBinder) {
        // With no binder there is nothing to wrap, so the result is null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface($(114, 176, 3034));
        // When the service lives in this process, queryLocalInterface returns its object, and that
        // object is reused if it is a v. Otherwise a new v wraps the raw binder for cross-process
        // calls.
        return queryLocalInterface instanceof v ? (v) queryLocalInterface : new v(iBinder);
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final int p() {
        return 12451000;
    }

    // Decodes the XOR-masked slice [start, end) of the table.
    private static String $(int start, int end, int key) {
        // Each output char is the table entry XORed with key, so the length is end minus start.
        // For example, slice 0 to 62 yields 62 chars.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }
}
