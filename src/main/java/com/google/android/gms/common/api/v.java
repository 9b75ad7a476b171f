/*
 * Splits result delivery by status: a() sends a result whose status passes r2() to c, and
 * otherwise hands the status to b. After that, if the result implements p, it calls release() and
 * logs any RuntimeException instead of throwing it. Subclasses supply c and b.
 */
package com.google.android.gms.common.api;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

public abstract class v<R extends t> implements u_2<R> {
    public abstract void c(@RecentlyNonNull R result);

    public abstract void b(@RecentlyNonNull Status status);

    @Override // com.google.android.gms.common.api.u_2
    @com.google.android.gms.common.annotation.a_2
    public final void a(@RecentlyNonNull R result) {
        Status status = result.getStatus();
        // Successful results return early, so c receives them without release() being called here.
        if (status.r2()) {
            c(result);
            return;
        }
        b(status);
        // Release happens only after b has seen the status.
        if (result instanceof p) {
            try {
                ((p) result).release();
            } catch (RuntimeException e) {
                String resultText = String.valueOf(result);
                // The capacity adds 18 for the prefix built from $(0, 18), so the builder need not
                // grow.
                StringBuilder sb = new StringBuilder(resultText.length() + 18);
                sb.append($(0, 18, 6840));
                sb.append(resultText);
                Log.w($(18, 33, 4799), sb.toString(), e);
            }
        }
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

    private static short[] $ = {6893, 6870, 6873, 6874, 6868, 6877, 6808, 6860, 6871, 6808, 6858, 6877, 6868, 6877,
            6873, 6859, 6877, 6808, 4845, 4826, 4812, 4810, 4819, 4811, 4860, 4830, 4819, 4819, 4829, 4830, 4828, 4820,
            4812};
}
