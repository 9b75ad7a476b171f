/*
 * Service-side handler with two entry points, zbb and zbc, each of which first checks the binder
 * caller's uid through c0.a and throws SecurityException if the uid is rejected. zbb then
 * delegates to q.c(context).d(). zbc reads the stored account through b_2 and builds a client from
 * a_2.d with either the stored options or the default GoogleSignInOptions.f. It then calls J() on
 * that client when an account is stored, and f() otherwise.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.c0;

public final class w extends r {
    private static short[] $ = {1075, 1041, 1052, 1052, 1049, 1054, 1047, 1104, 1061, 1081, 1076, 1104, 5563, 5618,
            5608, 5563, 5621, 5620, 5615, 5563, 5596, 5620, 5620, 5628, 5623, 5630, 5563, 5579, 5623, 5626, 5602, 5563,
            5608, 5630, 5609, 5613, 5618, 5624, 5630, 5608, 5557};

    public w(final Context context) {
        this.a = context;
    }

    private final Context a;

    // Throws if the calling uid is not accepted by c0.a.
    private final void Q1() {
        if (!c0.a(this.a, Binder.getCallingUid())) {
            // The uid is read a second time here only to put it into the message.
            final int uid = Binder.getCallingUid();
            // The message is two decoded fragments around the uid. The 52 is only the builder's
            // starting capacity, which grows if needed.
            throw new SecurityException(new StringBuilder(52)
                    .append($(0, 12, 1136))
                    .append(uid)
                    .append($(12, 41, 5531))
                    .toString());
        }
    }

    @Override
    public final void zbb() {
        // The check comes first, so a rejected caller triggers no state change.
        this.Q1();
        q.c(this.a).d();
    }

    @Override
    public final void zbc() {
        this.Q1();

        final b_2 storage = b_2.b(this.a);
        final GoogleSignInAccount account = storage.c();
        final GoogleSignInOptions defaultOptions = GoogleSignInOptions.f;

        // storage.d() is read only when an account exists. With no account, the default options
        // build the client.
        final GoogleSignInOptions options = account != null ? storage.d() : defaultOptions;
        com.google.android.gms.auth.api.signin.c_2 client = com.google.android.gms.auth.api.signin.a_2.d(this.a, options);

        // The same account test picks the client call, so the options and the call always come
        // from the same branch.
        if (account != null) {
            client.J();
        } else {
            client.f();
        }
    }

    // Decodes a slice of the XOR-encoded table with the given key.
    private static String $(final int start, final int end, final int key) {
        final char chars[] = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
