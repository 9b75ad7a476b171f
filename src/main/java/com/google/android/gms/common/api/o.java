/*
 * Static factories that build pending results of type n or m_2, already bound to a given result or
 * status, each backed by a BasePendingResult subclass. Every factory first checks its argument
 * with u_2.l, and b and c also check the result's status. Pending results without a client run on
 * the main Looper, and the others take a k_2 client. a and b call f() on the new object, while c
 * through g pass the value to the object's b() at once; d and e wrap theirs in internal.r to
 * return an m_2. The nested classes differ only in what k(Status) yields.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class o {
    @RecentlyNonNull
    public static n<Status> a() {
        // Built on the main Looper, since no client is supplied to this factory.
        n<Status> pendingResult = new com.google.android.gms.common.api.internal.z(Looper.getMainLooper());
        pendingResult.f();
        return pendingResult;
    }

    @RecentlyNonNull
    public static <R extends t> n<R> b(@RecentlyNonNull R result) {
        // Rejects a null result before its status is read on the next line.
        com.google.android.gms.common.internal.u_2.l(result, $(0, 23, 8419));
        // Only a result whose status m2() is 16 is accepted, and a_2 later compares against that
        // same code.
        com.google.android.gms.common.internal.u_2.b(result.getStatus().m2() == 16, $(23, 69, 4098));
        // a_2 keeps the result so that k can return it for a matching status.
        n immediateResult = new a_2<>(result);
        immediateResult.f();
        return immediateResult;
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static <R extends t> n<R> c(@RecentlyNonNull R result, @RecentlyNonNull k_2 googleApiClient) {
        com.google.android.gms.common.internal.u_2.l(result, $(69, 92, 3661));
        // This is the reverse of the test in v.a: only results whose status fails r2() get
        // through.
        com.google.android.gms.common.internal.u_2.b(!result.getStatus().r2(), $(92, 123, 9415));
        // c_2 returns the stored result from k whatever status it is given.
        BasePendingResult callbackResult = new c_2<>(googleApiClient, result);
        callbackResult.b(result);
        return callbackResult;
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static <R extends t> m_2<R> d(@RecentlyNonNull R result) {
        com.google.android.gms.common.internal.u_2.l(result, $(123, 146, 7912));
        // b_2 takes a null client here, unlike in e, and its k throws for any status.
        BasePendingResult errorResult = new b_2<>(null);
        errorResult.b(result);
        // internal.r wraps the pending result so that it can be returned as an m_2.
        return new com.google.android.gms.common.api.internal.r<>(errorResult);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static <R extends t> m_2<R> e(@RecentlyNonNull R result, @RecentlyNonNull k_2 googleApiClient) {
        com.google.android.gms.common.internal.u_2.l(result, $(146, 169, 5991));
        BasePendingResult errorResult = new b_2<>(googleApiClient);
        errorResult.b(result);
        return new com.google.android.gms.common.api.internal.r<>(errorResult);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static n<Status> f(@RecentlyNonNull Status status) {
        com.google.android.gms.common.internal.u_2.l(status, $(169, 192, 4960));
        // Built the same way as in a, but the status is handed to b() instead of calling f().
        BasePendingResult<Status> pendingResult = new com.google.android.gms.common.api.internal.z(Looper.getMainLooper());
        pendingResult.b(status);
        return pendingResult;
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static n<Status> g(@RecentlyNonNull Status status, @RecentlyNonNull k_2 googleApiClient) {
        com.google.android.gms.common.internal.u_2.l(status, $(192, 215, 1260));
        // Bound to the caller's client rather than to the main Looper.
        BasePendingResult<Status> pendingResult = new com.google.android.gms.common.api.internal.z(googleApiClient);
        pendingResult.b(status);
        return pendingResult;
    }

    /**
     * Private constructor, so the class is used only through its static factories.
     */
    @com.google.android.gms.common.annotation.a_2
    private o() {
    }

    /**
     * Pending result that holds a fixed result; k ignores its Status argument and always returns
     * it.
     */
    private static final class c_2<R extends t> extends BasePendingResult<R> {
        private final R q;

        public c_2(k_2 googleApiClient, R result) {
            super(googleApiClient);
            this.q = result;
        }

        @Override // com.google.android.gms.common.api.internal.BasePendingResult
        protected final R k(Status status) {
            return this.q;
        }
    }

    /**
     * Pending result with no stored value, so k(Status) always throws; the client may be null.
     */
    private static final class b_2<R extends t> extends BasePendingResult<R> {
        private static short[] $ = {8566, 8519, 8528, 8532, 8513, 8540, 8539, 8530, 8469, 8531, 8532, 8540, 8537, 8528,
                8529, 8469, 8519, 8528, 8518, 8512, 8537, 8513, 8518, 8469, 8540, 8518, 8469, 8539, 8538, 8513, 8469,
                8518, 8512, 8517, 8517, 8538, 8519, 8513, 8528, 8529};

        public b_2(@Nullable k_2 googleApiClient) {
            super(googleApiClient);
        }

        @Override // com.google.android.gms.common.api.internal.BasePendingResult
        protected final R k(Status status) {
            // The message comes from all 40 entries of this class's own $ table.
            throw new UnsupportedOperationException($(0, 40, 8501));
        }

        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            int index = 0;
            while (index < end - start) {
                chars[index] = (char)($[start + index] ^ key);
                ++index;
            }
            return new String(chars);
        }
    }

    /**
     * Pending result on the main Looper that stores one result and returns it from k only for a
     * status with the same code.
     */
    private static final class a_2<R extends t> extends BasePendingResult<R> {
        private static short[] $ = {4204, 4189, 4170, 4174, 4187, 4166, 4161, 4168, 4111, 4169, 4174, 4166, 4163, 4170,
                4171, 4111, 4189, 4170, 4188, 4186, 4163, 4187, 4188, 4111, 4166, 4188, 4111, 4161, 4160, 4187, 4111,
                4188, 4186, 4191, 4191, 4160, 4189, 4187, 4170, 4171};
        private final R q;

        public a_2(R result) {
            super(Looper.getMainLooper());
            this.q = result;
        }

        @Override // com.google.android.gms.common.api.internal.BasePendingResult
        protected final R k(Status status) {
            // Example: from o.b the stored code is 16, so k with a status whose m2() is 16 returns
            // q, and any other code reaches the throw.
            if (status.m2() == this.q.getStatus().m2()) {
                return this.q;
            }
            throw new UnsupportedOperationException($(0, 40, 4143));
        }

        /**
         * Same per-entry XOR as the outer helper, applied to a_2's own table.
         */
        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            int index = 0;
            while (index < end - start) {
                chars[index] = (char)($[start + index] ^ key);
                ++index;
            }
            return new String(chars);
        }
    }

    /**
     * Returns end - start chars, where entry i is $[start + i] XOR key; for example, $(23, 69,
     * 4098) reads 46 entries.
     */
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        int index = 0;
        while (index < end - start) {
            chars[index] = (char)($[start + index] ^ key);
            ++index;
        }
        return new String(chars);
    }

    /**
     * The factories read slices back to back: 0–23, 23–69, 69–92, 92–123, 123–146, 146–169,
     * 169–192 and 192–215, each with its own key.
     */
    private static short[] $ = {8369, 8326, 8336, 8342, 8335, 8343, 8387, 8334, 8342, 8336, 8343, 8387, 8333, 8332,
            8343, 8387, 8321, 8326, 8387, 8333, 8342, 8335, 8335, 4177, 4214, 4195, 4214, 4215, 4209, 4130, 4193, 4205,
            4198, 4199, 4130, 4207, 4215, 4209, 4214, 4130, 4192, 4199, 4130, 4161, 4205, 4207, 4207, 4205, 4204, 4177,
            4214, 4195, 4214, 4215, 4209, 4161, 4205, 4198, 4199, 4209, 4140, 4161, 4163, 4172, 4161, 4167, 4174, 4167,
            4166, 3615, 3624, 3646, 3640, 3617, 3641, 3693, 3616, 3640, 3646, 3641, 3693, 3619, 3618, 3641, 3693, 3631,
            3624, 3693, 3619, 3640, 3617, 3617, 9364, 9395, 9382, 9395, 9394, 9396, 9447, 9380, 9384, 9379, 9378, 9447,
            9386, 9394, 9396, 9395, 9447, 9385, 9384, 9395, 9447, 9381, 9378, 9447, 9364, 9362, 9348, 9348, 9346, 9364,
            9364, 7866, 7821, 7835, 7837, 7812, 7836, 7880, 7813, 7837, 7835, 7836, 7880, 7814, 7815, 7836, 7880, 7818,
            7821, 7880, 7814, 7837, 7812, 7812, 5941, 5890, 5908, 5906, 5899, 5907, 5959, 5898, 5906, 5908, 5907, 5959,
            5897, 5896, 5907, 5959, 5893, 5890, 5959, 5897, 5906, 5899, 5899, 4914, 4869, 4883, 4885, 4876, 4884, 4928,
            4877, 4885, 4883, 4884, 4928, 4878, 4879, 4884, 4928, 4866, 4869, 4928, 4878, 4885, 4876, 4876, 1214, 1161,
            1183, 1177, 1152, 1176, 1228, 1153, 1177, 1183, 1176, 1228, 1154, 1155, 1176, 1228, 1166, 1161, 1228, 1154,
            1177, 1152, 1152};
}
