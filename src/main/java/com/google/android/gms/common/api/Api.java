/*
 * Describes one API registration: a display string, the builder that creates its clients and the
 * key those clients are found under, all set once in the constructor and only read afterwards.
 * AbstractClientBuilder takes its priority and implied-scope defaults from e_2. Its deprecated
 * factory c forwards to buildClient, which throws unless a subclass overrides it. ApiOptions
 * gathers the option marker interfaces, with NO_OPTIONS as the shared value for APIs that take
 * none. Messages are built at run time by XORing slices of a short table with a key.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.u_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    /**
     * Source table for this class's decoder; the constructor reads slice 0 to 49 with key 7429 and
     * slice 49 to 94 with key 3123, so the array must stay at least 94 long.
     */
    private static short[] $ = {7494, 7524, 7531, 7531, 7530, 7537, 7461, 7526, 7530, 7531, 7542, 7537, 7543, 7536,
            7526, 7537, 7461, 7524, 7531, 7461, 7492, 7541, 7532, 7461, 7538, 7532, 7537, 7533, 7461, 7524, 7461, 7531,
            7536, 7529, 7529, 7461, 7494, 7529, 7532, 7520, 7531, 7537, 7495, 7536, 7532, 7529, 7521, 7520, 7543, 3184,
            3154, 3165, 3165, 3164, 3143, 3091, 3152, 3164, 3165, 3136, 3143, 3137, 3142, 3152, 3143, 3091, 3154, 3165,
            3091, 3186, 3139, 3162, 3091, 3140, 3162, 3143, 3163, 3091, 3154, 3091, 3165, 3142, 3167, 3167, 3091, 3184,
            3167, 3162, 3158, 3165, 3143, 3192, 3158, 3146};
    /**
     * Builder for this API's clients; a() and b() both return it, typed as e_2 and as
     * AbstractClientBuilder.
     */
    private final AbstractClientBuilder<?, O> a;
    private final ClientKey<?> b;
    /**
     * Display string returned by d(); unlike the builder and key, the constructor does not pass it
     * to u_2.l.
     */
    private final String c;

    /**
     * Contract for built clients: AbstractClientBuilder's T and ClientKey's C are bounded by it,
     * and it extends b_2 so it also fits e_2 and AnyClientKey.
     */
    @com.google.android.gms.common.annotation.a_2
    public interface f_2 extends b_2 {
        @com.google.android.gms.common.annotation.a_2
        void h(@RecentlyNonNull String str);

        @com.google.android.gms.common.annotation.a_2
        void disconnect();

        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        Feature[] m();

        @RecentlyNullable
        @com.google.android.gms.common.annotation.a_2
        IBinder v();

        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        Intent t();

        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        String getEndpointPackageName();

        @RecentlyNullable
        @com.google.android.gms.common.annotation.a_2
        String getLastDisconnectMessage();

        @com.google.android.gms.common.annotation.a_2
        int getMinApkVersion();

        @com.google.android.gms.common.annotation.a_2
        void getRemoteService(@Nullable com.google.android.gms.common.internal.m_2 accessor, @Nullable Set<Scope> set);

        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        Feature[] q();

        @NonNull
        @com.google.android.gms.common.annotation.a_2
        Set<Scope> getScopesForConnectionlessNonSignIn();

        @com.google.android.gms.common.annotation.a_2
        boolean isConnected();

        @com.google.android.gms.common.annotation.a_2
        boolean b();

        @com.google.android.gms.common.annotation.a_2
        void k(@RecentlyNonNull com.google.android.gms.common.internal.e_2.c_2 callbacks);

        @com.google.android.gms.common.annotation.a_2
        void l(@RecentlyNonNull com.google.android.gms.common.internal.e_2.e_3 callbacks);

        @com.google.android.gms.common.annotation.a_2
        boolean e();

        @com.google.android.gms.common.annotation.a_2
        boolean i();

        @com.google.android.gms.common.annotation.a_2
        boolean o();

        @com.google.android.gms.common.annotation.a_2
        boolean u();

        @com.google.android.gms.common.annotation.a_2
        void n(@RecentlyNonNull String prefix, @Nullable FileDescriptor fd, @RecentlyNonNull PrintWriter writer, @Nullable String[] args);
    }

    /**
     * Empty marker used as the looser bound for e_2 and AnyClientKey, where no client methods are
     * needed.
     */
    @com.google.android.gms.common.annotation.a_2
    public interface b_2 {
    }

    /**
     * Adds only the tighter bound on C; neither this class nor AnyClientKey overrides equals, so
     * two keys match only when they are the same instance.
     */
    @com.google.android.gms.common.annotation.a_2
    @com.google.android.gms.common.util.d0
    public static final class ClientKey<C extends f_2> extends AnyClientKey<C> {
    }

    public interface ApiOptions {
        /**
         * One shared instance for APIs without options; NoOptions declares no fields, so sharing
         * it carries no per-call state.
         */
        @RecentlyNonNull
        public static final NoOptions NO_OPTIONS = new NoOptions();

        public interface HasGoogleSignInOptions extends c_2 {
            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        public interface HasAccountOptions extends c_2, e_2 {
            @RecentlyNonNull
            Account getAccount();
        }

        /**
         * Not the same type as Api.f_2: inside ApiOptions the simple names f_2, e_2 and c_2
         * resolve to these nested interfaces.
         */
        public interface f_2 extends c_2, e_2 {
        }

        public interface e_2 extends ApiOptions {
        }

        public interface c_2 extends ApiOptions {
        }

        /**
         * The private constructor keeps new instances inside Api, where NO_OPTIONS is the only one
         * created.
         */
        public final class NoOptions implements e_2 {
            private NoOptions() {
            }
        }
    }

    /**
     * Base for client factories; T must be a full f_2 client, and O is the options type handed to
     * the built client.
     */
    @com.google.android.gms.common.annotation.a_2
    @com.google.android.gms.common.util.d0
    public static class AbstractClientBuilder<T extends f_2, O> extends e_2<T, O> {
        private static short[] $ = {3220, 3203, 3231, 3226, 3218, 3253, 3226, 3231, 3219, 3224, 3202, 3286, 3227, 3203,
                3205, 3202, 3286, 3220, 3219, 3286, 3231, 3227, 3206, 3226, 3219, 3227, 3219, 3224, 3202, 3219, 3218};

        @Deprecated
        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        public T c(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.f_2 settings, @RecentlyNonNull O o, @RecentlyNonNull k_2.b_2 callbacks, @RecentlyNonNull k_2.c_2 listener) {
            // This forwarding needs k_2.b_2 and k_2.c_2 to be assignable to buildClient's
            // internal.f_2 and internal.q parameters, so a builder that overrides only buildClient
            // serves both entry points.
            return buildClient(context, looper, settings, o, callbacks, listener);
        }

        @com.google.android.gms.common.annotation.a_2
        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.f_2 settings, @RecentlyNonNull O o, @RecentlyNonNull com.google.android.gms.common.api.internal.f_2 callbacks, @RecentlyNonNull com.google.android.gms.common.api.internal.q listener) {
            // A builder that does not override this throws from both c and buildClient; the
            // message is table slice 0 to 31 with key 3318.
            throw new UnsupportedOperationException($(0, 31, 3318));
        }

        /**
         * Builds i1 - i chars, each the short at i plus offset XORed with i2 and narrowed to char;
         * an i1 below i would make the allocation throw NegativeArraySizeException.
         */
        private static String $(int i, int i1, int i2) {
            char[] cs = new char[i1 - i];
            for (int i3 = 0; i3 < i1 - i; i3++) {
                cs[i3] = (char) ($[i + i3] ^ i2);
            }
            return new String(cs);
        }
    }

    @com.google.android.gms.common.annotation.a_2
    @com.google.android.gms.common.util.d0
    public static class e_2<T extends b_2, O> {
        @com.google.android.gms.common.annotation.a_2
        public static final int a = 1;
        @com.google.android.gms.common.annotation.a_2
        public static final int c = Integer.MAX_VALUE;
        @com.google.android.gms.common.annotation.a_2
        public static final int b = 2;

        @com.google.android.gms.common.annotation.a_2
        public int getPriority() {
            // Returns Integer.MAX_VALUE, the same value as constant c, unless a subclass overrides
            // it.
            return Integer.MAX_VALUE;
        }

        @com.google.android.gms.common.annotation.a_2
        @RecentlyNonNull
        public List<Scope> getImpliedScopes(@Nullable O o) {
            // Ignores o, so null is accepted; Collections.emptyList() is immutable, so callers
            // must copy it before adding scopes.
            return Collections.emptyList();
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public static class AnyClientKey<C extends b_2> {
    }

    @com.google.android.gms.common.annotation.a_2
    public <C extends f_2> Api(@RecentlyNonNull String str, @RecentlyNonNull AbstractClientBuilder<C, O> abstractClientBuilder, @RecentlyNonNull ClientKey<C> clientKey) {
        // Both u_2.l calls run before any field is assigned, so if either throws, no field of this
        // Api has been set.
        u_2.l(abstractClientBuilder, $(0, 49, 7429));
        u_2.l(clientKey, $(49, 94, 3123));
        this.c = str;
        this.a = abstractClientBuilder;
        this.b = clientKey;
    }

    @RecentlyNonNull
    public final e_2<?, O> a() {
        return this.a;
    }

    @RecentlyNonNull
    public final AbstractClientBuilder<?, O> b() {
        return this.a;
    }

    @RecentlyNonNull
    public final AnyClientKey<?> c() {
        return this.b;
    }

    @RecentlyNonNull
    public final String d() {
        return this.c;
    }

    /**
     * Same decoding steps as the one in AbstractClientBuilder, but bound to this class's own
     * table.
     */
    private static String $(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; i3++) {
            cs[i3] = (char) ($[i + i3] ^ i2);
        }
        return new String(cs);
    }
}
