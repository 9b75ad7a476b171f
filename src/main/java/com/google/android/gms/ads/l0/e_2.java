/*
 * Immutable pair of strings assembled through the nested builder; any value never set stays the
 * empty string.
 */
package com.google.android.gms.ads.l0;

import androidx.annotation.RecentlyNonNull;

public class e_2 {
    private final String a;
    private final String b;

    e_2(a_2 builder, g_2 marker) {
        this.a = builder.a;
        this.b = builder.b;
    }

    @RecentlyNonNull
    public String a() {
        // Returns what the builder's b set.
        return this.b;
    }

    @RecentlyNonNull
    public String b() {
        // Returns what the builder's c set.
        return this.a;
    }

    public static final class a_2 {
        private String a = "";
        private String b = "";

        @RecentlyNonNull
        public a_2 b(@RecentlyNonNull String value) {
            this.b = value;
            return this;
        }

        @RecentlyNonNull
        public a_2 c(@RecentlyNonNull String value) {
            this.a = value;
            return this;
        }

        @RecentlyNonNull
        public e_2 a() {
            // Passes null for the g_2 parameter of the package-private constructor.
            return new e_2(this, null);
        }
    }
}
