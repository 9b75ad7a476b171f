/*
 * Holds a batch's overall status with its member pending results, and hands back one member's
 * result for a token's index.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.u_2;

import java.util.concurrent.TimeUnit;

public final class BatchResult implements t {
    private static short[] $ = {4746, 4790, 4795, 4862, 4780, 4795, 4781, 4779, 4786, 4778, 4862, 4778, 4785, 4789,
            4795, 4784, 4862, 4794, 4785, 4795, 4781, 4862, 4784, 4785, 4778, 4862, 4796, 4795, 4786, 4785, 4784, 4793,
            4862, 4778, 4785, 4862, 4778, 4790, 4791, 4781, 4862, 4796, 4799, 4778, 4797, 4790};
    private final Status a;
    private final n<?>[] b;

    BatchResult(Status status, n<?>[] results) {
        this.a = status;
        this.b = results;
    }

    @Override
    @RecentlyNonNull
    public final Status getStatus() {
        return this.a;
    }

    @RecentlyNonNull
    public final <R extends t> R a(@RecentlyNonNull f_2<R> token) {
        // Tokens from d_2.Builder.add start at 0 and rise by one per add, so a valid token is
        // below the array length; the condition tests only that upper bound.
        u_2.b(token.a < this.b.length, $(0, 46, 4830));
        // Example: a token index of 1 reads the second stored result through e with a zero
        // millisecond argument.
        return (R) this.b[token.a].e(0L, TimeUnit.MILLISECONDS);
    }

    private static String $(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; i3++) {
            cs[i3] = (char) ($[i + i3] ^ i2);
        }
        return new String(cs);
    }
}
