/*
 * Public facade over an i3 instance. Every instance method forwards its arguments unchanged to one
 * i3 method and returns that method's result, adding no checks or state of its own. Instances come
 * from the static factories, which build an i3 through i3.C and return its z(). The nested a_3
 * holds fifteen string constants read from a masked table. The nested c_2 and b_2 interfaces
 * narrow y5 and x5 to the callback shape taken by s, A and w.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.c1;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.measurement.internal.x5;
import com.google.android.gms.measurement.internal.y5;

import java.util.List;
import java.util.Map;

@com.google.android.gms.common.annotation.a_2
@y
public class a_2 {
    /**
     * The only state; set once in the constructor and never reassigned.
     */
    private final i3 a;

    public a_2(i3 impl) {
        this.a = impl;
    }

    @NonNull
    @RequiresPermission(allOf={"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    @com.google.android.gms.common.annotation.a_2
    @y
    public static a_2 k(@NonNull Context context) {
        // Same as l with every argument but the context null; the permission annotation is a lint
        // hint and is not checked by this call.
        return i3.C(context, null, null, null, null).z();
    }

    @NonNull
    @RequiresPermission(allOf={"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    @com.google.android.gms.common.annotation.a_2
    public static a_2 l(@NonNull Context context, @NonNull String first, @NonNull String second, @Nullable String third, @NonNull Bundle bundle) {
        // Passes all five arguments to i3.C in their given order; only third is marked nullable.
        return i3.C(context, first, second, third, bundle).z();
    }

    @com.google.android.gms.common.annotation.a_2
    public void a(@NonNull @Size(min=1L) String name) {
        this.a.Q(name);
    }

    @com.google.android.gms.common.annotation.a_2
    public void c(@NonNull @Size(min=1L) String name) {
        this.a.S(name);
    }

    /**
     * d returns i3.x's long unchanged.
     */
    @com.google.android.gms.common.annotation.a_2
    public long d() {
        return this.a.x();
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public String e() {
        return this.a.F();
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public String f() {
        return this.a.H();
    }

    /**
     * The Size annotation limits second to 1 to 23 characters for lint only; nothing here checks
     * it at runtime.
     */
    @c1
    @NonNull
    @com.google.android.gms.common.annotation.a_2
    public List<Bundle> g(@Nullable String first, @Nullable @Size(min=1L, max=23L) String second) {
        return this.a.L(first, second);
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public String i() {
        return this.a.J();
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public String h() {
        return this.a.I();
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public String j() {
        return this.a.K();
    }

    /**
     * m returns i3.w's int for the given name.
     */
    @c1
    @com.google.android.gms.common.annotation.a_2
    public int m(@NonNull @Size(min=1L) String name) {
        return this.a.w(name);
    }

    /**
     * Same pass-through as g, but second may be up to 24 characters and flag is forwarded as M's
     * third argument.
     */
    @c1
    @NonNull
    @com.google.android.gms.common.annotation.a_2
    public Map<String, Object> n(@Nullable String first, @Nullable @Size(min=1L, max=24L) String second, boolean flag) {
        return this.a.M(first, second, flag);
    }

    /**
     * o calls U with three values; p below adds a long passed as V's fourth argument.
     */
    @com.google.android.gms.common.annotation.a_2
    public void o(@NonNull String first, @NonNull String second, @NonNull Bundle bundle) {
        this.a.U(first, second, bundle);
    }

    @com.google.android.gms.common.annotation.a_2
    public void p(@NonNull String first, @NonNull String second, @NonNull Bundle bundle, long value) {
        this.a.V(first, second, bundle, value);
    }

    @com.google.android.gms.common.annotation.a_2
    public void b(@NonNull @Size(min=1L, max=24L) String first, @Nullable String second, @Nullable Bundle bundle) {
        this.a.R(first, second, bundle);
    }

    /**
     * Forwards flag to i3.h; unlike the other methods, it carries none of the public-API
     * annotations.
     */
    public final void B(boolean flag) {
        this.a.h(flag);
    }

    /**
     * Shares i3.y with r but passes false and discards the result, while r passes true and returns
     * it.
     */
    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public void q(@NonNull Bundle bundle) {
        this.a.y(bundle, false);
    }

    @Nullable
    @com.google.android.gms.common.annotation.a_2
    public Bundle r(@NonNull Bundle bundle) {
        return this.a.y(bundle, true);
    }

    /**
     * s hands the callback to i3.b and A hands it to i3.o; both take the same c_2 type.
     */
    @com.google.android.gms.common.annotation.a_2
    @y
    public void s(@NonNull c_2 callback) {
        this.a.b(callback);
    }

    @com.google.android.gms.common.annotation.a_2
    @y
    public void A(@NonNull c_2 callback) {
        this.a.o(callback);
    }

    /**
     * t and u both take a single Bundle but reach different i3 methods, d and e.
     */
    @com.google.android.gms.common.annotation.a_2
    public void t(@NonNull Bundle bundle) {
        this.a.d(bundle);
    }

    @com.google.android.gms.common.annotation.a_2
    public void u(@NonNull Bundle bundle) {
        this.a.e(bundle);
    }

    /**
     * Both strings are annotated as 1 to 36 characters when present; the activity is passed
     * through as is.
     */
    @com.google.android.gms.common.annotation.a_2
    public void v(@NonNull Activity activity, @Nullable @Size(min=1L, max=36L) String first, @Nullable @Size(min=1L, max=36L) String second) {
        this.a.g(activity, first, second);
    }

    /**
     * w takes the b_2 callback type rather than c_2 and forwards it to i3.j.
     */
    @c1
    @com.google.android.gms.common.annotation.a_2
    @y
    public void w(@NonNull b_2 callback) {
        this.a.j(callback);
    }

    /**
     * x and y both forward to i3.k, x with a nullable Boolean and y with a primitive boolean.
     */
    @com.google.android.gms.common.annotation.a_2
    public void x(@Nullable Boolean flag) {
        this.a.k(flag);
    }

    @com.google.android.gms.common.annotation.a_2
    public void y(boolean flag) {
        this.a.k(flag);
    }

    /**
     * z always passes true as the fourth argument to i3.n; value must be non-null by annotation.
     */
    @com.google.android.gms.common.annotation.a_2
    public void z(@NonNull String first, @NonNull String second, @NonNull Object value) {
        this.a.n(first, second, value, true);
    }

    /**
     * Holder for fifteen public string constants, each set during class initialization from its
     * own slice of the table; the private constructor prevents instances.
     */
    @com.google.android.gms.common.annotation.a_2
    public static final class a_3 {
        private static short[] $ = {4907, 4918, 4909, 4899, 4909, 4906, 3881, 3878, 3882, 3874, 1272, 1263, 1250, 1275,
                1259, 8798, 8792, 8771, 8781, 8781, 8783, 8792, 8821, 8783, 8796, 8783, 8772, 8798, 8821, 8772, 8779,
                8775, 8783, 1352, 1358, 1365, 1371, 1371, 1369, 1358, 1379, 1352, 1365, 1361, 1369, 1363, 1353, 1352,
                1338, 1319, 1315, 1323, 1322, 1297, 1313, 1339, 1338, 1297, 1323, 1336, 1323, 1312, 1338, 1297, 1312,
                1327, 1315, 1323, 3041, 3068, 3064, 3056, 3057, 3018, 3066, 3040, 3041, 3018, 3056, 3043, 3056, 3067,
                3041, 3018, 3045, 3060, 3047, 3060, 3064, 3046, 5143, 5137, 5130, 5124, 5124, 5126, 5137, 5126, 5127,
                5180, 5126, 5141, 5126, 5133, 5143, 5180, 5133, 5122, 5134, 5126, 8206, 8200, 8211, 8221, 8221, 8223,
                8200, 8223, 8222, 8229, 8223, 8204, 8223, 8212, 8206, 8229, 8202, 8219, 8200, 8219, 8215, 8201, 6812,
                6785, 6789, 6797, 6839, 6812, 6791, 6839, 6788, 6785, 6814, 6797, 1793, 1820, 1812, 1805, 1814, 1793,
                1792, 1851, 1793, 1810, 1793, 1802, 1808, 1851, 1802, 1797, 1801, 1793, 6644, 6633, 6625, 6648, 6627,
                6644, 6645, 6606, 6644, 6631, 6644, 6655, 6629, 6606, 6625, 6640, 6627, 6640, 6652, 6626, 7531, 7546,
                7533, 7529, 7548, 7521, 7527, 7526, 7511, 7548, 7521, 7525, 7533, 7547, 7548, 7529, 7525, 7544, 218,
                216, 207, 210, 205, 222, 7832, 7838, 7813, 7819, 7819, 7817, 7838, 7817, 7816, 7859, 7832, 7813, 7809,
                7817, 7839, 7832, 7821, 7809, 7836};
        /**
         * Slices are consecutive: each constant's range starts where the previous one ends,
         * covering 0 to 225, so a is 6 chars and o is 19.
         */
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String a = $(0, 6, 4932);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String b = $(6, 10, 3911);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String c = $(10, 15, 1166);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String d = $(15, 33, 8746);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String e = $(33, 48, 1340);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String f = $(48, 68, 1358);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String g = $(68, 90, 2965);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String h = $(90, 110, 5219);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String i = $(110, 132, 8314);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String j = $(132, 144, 6888);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String k = $(144, 162, 1892);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String l = $(162, 182, 6545);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String m = $(182, 200, 7432);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String n = $(200, 206, 187);
        @NonNull
        @com.google.android.gms.common.annotation.a_2
        public static String o = $(206, 225, 7916);

        private a_3() {
        }

        // Decodes an XOR-masked string from the table.
        private static String $(int start, int end, int key) {
            // end is exclusive, so n's call $(200, 206, 187) produces 6 characters, one per table
            // entry.
            int index = 0;
            char[] chars = new char[end - start];
            while (index < end - start) {
                chars[index] = (char)($[start + index] ^ key);
                ++index;
            }
            return new String(chars);
        }
    }

    /**
     * Callback taken by s and A; redeclares y5's a with non-null annotations on both strings and
     * the Bundle.
     */
    @com.google.android.gms.common.annotation.a_2
    @y
    public static interface c_2
    extends y5 {
        @Override
        @c1
        @com.google.android.gms.common.annotation.a_2
        @y
        public void a(@NonNull String first, @NonNull String second, @NonNull Bundle bundle, long value);
    }

    /**
     * Callback taken by w, narrowing x5's a in the same way c_2 narrows y5's.
     */
    @com.google.android.gms.common.annotation.a_2
    @y
    public static interface b_2
    extends x5 {
        @Override
        @c1
        @com.google.android.gms.common.annotation.a_2
        @y
        public void a(@NonNull String first, @NonNull String second, @NonNull Bundle bundle, long value);
    }
}
