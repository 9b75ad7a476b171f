/*
 * Gathers static descriptors for several APIs: b pairs key g with the f_2 builder from the auth.i
 * package, and c pairs key h with g_2. The fields a, d, e and f expose instances made elsewhere or
 * created here. The nested a_3 is an immutable options value made through its builder a_4, and
 * a_3.a is the default built from an untouched builder. Each descriptor name is unmasked from the
 * table by $, so the table must be initialized before b and c.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.auth_api.k0;
import com.google.android.gms.internal.auth_api.n0;

public final class a_2 {
    private static short[] $ = new short[] {5448, 5500, 5501, 5473, 5415, 5450, 5467, 5452, 5453, 5452, 5447, 5469, 5440, 5448, 5445, 5466, 5462, 5448, 5465, 5440, 1248, 1236, 1237, 1225, 1167, 1254, 1262, 1262, 1254, 1261, 1252, 1278, 1266, 1256, 1254, 1263, 1278, 1256, 1263, 1278, 1248, 1265, 1256};

    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2.g_2<n0> g = new com.google.android.gms.common.api.a_2.g_2<>();

    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2.g_2<com.google.android.gms.auth.api.signin.internal.h_2> h = new com.google.android.gms.common.api.a_2.g_2<>();

    /**
     * Builder for b; this is the f_2 in the auth.i package, not the f_2 declared in this package.
     */
    private static final com.google.android.gms.common.api.a_2.a_3<n0, a_3> i = new com.google.android.gms.auth.i.f_2();
    private static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.auth.api.signin.internal.h_2, GoogleSignInOptions> j = new g_2();

    @Deprecated
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    @y
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.auth.i.c_2> a = com.google.android.gms.auth.i.b_2.c;

    /**
     * The name is entries 0 to 19 unmasked with key 5385, giving 20 characters; c below takes
     * entries 20 to 42 with key 1185, giving 23 characters.
     */
    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2<a_3> b = new com.google.android.gms.common.api.a_2<>($(0, 20, 5385), a_2.i, a_2.g);

    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2<GoogleSignInOptions> c = new com.google.android.gms.common.api.a_2<>($(20, 43, 1185), a_2.j, a_2.h);

    @Deprecated
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    @y
    public static final com.google.android.gms.auth.api.proxy.b_2 d = com.google.android.gms.auth.i.b_2.d;

    @RecentlyNonNull
    public static final com.google.android.gms.auth.api.credentials.d_2 e = new k0();

    @RecentlyNonNull
    public static final com.google.android.gms.auth.api.signin.b_2 f = new com.google.android.gms.auth.api.signin.internal.g_2();

    // Decodes an XOR-masked slice of the table above.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int k = 0; k < end - start; k++) {
            chars[k] = (char) ($[start + k] ^ key);
        }
        return new String(chars);
    }

    private a_2() {
    }

    @Deprecated
    public static class a_3 implements com.google.android.gms.common.api.a_2.d_2.f_2 {
        private static short[] $ = new short[] {4379, 4375, 4374, 4363, 4365, 4373, 4381, 4362, 4391, 4360, 4377, 4379, 4371, 4377, 4383, 4381, 4483, 4490, 4503, 4486, 4480, 4538, 4502, 4484, 4499, 4480, 4538, 4481, 4492, 4484, 4489, 4490, 4482, 2098, 2097, 2105, 2049, 2093, 2107, 2093, 2093, 2103, 2097, 2096, 2049, 2103, 2106};

        @RecentlyNonNull
        public static final a_2.a_3 a;
        /**
         * Set to null here and never reassigned, so the b term in equals and hashCode is the same
         * for every instance.
         */
        private final String b = null;
        private final boolean c;

        @androidx.annotation.Nullable
        private final String d;

        static {
            // The default options come from a fresh builder, so the flag is false and d is null.
            a_4 builder = new a_4();
            a = new a_2.a_3(builder);
        }

        /**
         * Copies the builder's values when the object is built, so later changes to the builder do
         * not reach it. Unboxing builder.a throws NullPointerException if a subclass of a_4 has
         * set that field to null.
         */
        public a_3(@RecentlyNonNull a_4 builder) {
            this.c = builder.a;
            this.d = builder.b;
        }

        @RecentlyNonNull
        public final Bundle a() {
            Bundle bundle = new Bundle();
            bundle.putString($(0, 16, 4472), null);
            bundle.putBoolean($(16, 33, 4581), this.c);
            String value = this.d;
            bundle.putString($(33, 47, 2142), value);
            return bundle;
        }

        @Override
        public boolean equals(@androidx.annotation.Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof a_2.a_3)) {
                return false;
            }
            a_2.a_3 other = (a_2.a_3) obj;
            // Compares the same three fields that hashCode passes to s.c; the instanceof test also
            // accepts subclasses of a_3.
            return s.b(this.b, other.b) && this.c == other.c && s.b(this.d, other.d);
        }

        @Override
        public int hashCode() {
            return s.c(this.b, this.c, this.d);
        }

        // Decodes an XOR-masked slice of the table above.
        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int k = 0; k < end - start; k++) {
                chars[k] = (char) ($[start + k] ^ key);
            }
            return new String(chars);
        }

        @RecentlyNullable
        public final String d() {
            return this.d;
        }

        @Deprecated
        public static class a_4 {

            @RecentlyNonNull
            protected Boolean a = Boolean.FALSE;

            @RecentlyNullable
            protected String b;

            public a_4() {
            }

            @RecentlyNonNull
            public a_4 a() {
                this.a = Boolean.TRUE;
                return this;
            }

            @y
            public a_4(@RecentlyNonNull a_2.a_3 options) {
                this.a = options.c;
                this.b = options.d;
            }

            @RecentlyNonNull
            @y
            public final a_4 b(@RecentlyNonNull String value) {
                this.b = value;
                return this;
            }
        }
    }
}
