/*
 * Process-wide cache of the signed-in account and its options, mirrored in the b_2 store. The
 * single instance is created lazily and loads both values from b_2 when it is constructed. Method
 * e writes both values to b_2 and to memory, d clears them, and a and b return the in-memory
 * copies. All instance methods are synchronized, so an update replaces the account and the options
 * together under the instance lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.d0;

public final class q {
    @Nullable
    private static q a;
    /**
     * Null when nothing is stored or after d(); e sets it together with d.
     */
    @Nullable
    @d0
    GoogleSignInAccount c;
    @d0
    final b_2 b;
    @Nullable
    @d0
    GoogleSignInOptions d;

    private q(Context context) {
        this.b = b_2.b(context);
        this.c = this.b.c();
        this.d = this.b.d();
    }

    public static synchronized q c(@NonNull Context context) {
        q instanceInternal;
        synchronized (q.class) {
            // The application context is passed on, so the singleton never holds the caller's own
            // context. The first caller fixes the b_2 store for the whole process.
            instanceInternal = f(context.getApplicationContext());
        }
        return instanceInternal;
    }

    private static synchronized q f(Context context) {
        synchronized (q.class) {
            // Later calls ignore their context and return the existing instance.
            if (a != null) {
                return a;
            }
            q cache = new q(context);
            a = cache;
            return cache;
        }
    }

    public final synchronized void d() {
        this.b.a();
        this.c = null;
        this.d = null;
    }

    public final synchronized void e(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        this.b.f(googleSignInAccount, googleSignInOptions);
        this.c = googleSignInAccount;
        this.d = googleSignInOptions;
    }

    @Nullable
    public final synchronized GoogleSignInAccount a() {
        return this.c;
    }

    @Nullable
    public final synchronized GoogleSignInOptions b() {
        return this.d;
    }
}
