/*
 * Waits, with a time limit, for a set of clients to report completion. I() offers this object to
 * each client through y, counts the clients that return true, and blocks for that many semaphore
 * permits; each onComplete call releases one. s() drains leftover permits before calling h().
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.k_2;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class f_2 extends a.r.c.a_2 implements com.google.android.gms.common.api.internal.w {
    private static short[] $ = {2383, 2377, 2379, 2395, 2401, 2415, 2406, 2369, 2406, 2372, 2407, 2409, 2412,
            2413, 2426, 1359, 1396, 1407, 1378, 1386, 1407, 1401, 1390, 1407, 1406, 1338, 1363, 1396, 1390, 1407, 1384,
            1384, 1391, 1386, 1390, 1407, 1406, 1375, 1378, 1401, 1407, 1386, 1390, 1395, 1397, 1396};
    private final Set<k_2> s;
    /**
     * Starts with zero permits, so a wait lasts until enough onComplete calls arrive or the
     * timeout passes.
     */
    private final Semaphore r = new Semaphore(0);

    public f_2(Context context, Set<k_2> clients) {
        super(context);
        this.s = clients;
    }

    // Waits up to five seconds for every client that accepted this callback.
    @Override
    public final Object I() {
        // Example: with three clients of which two accept, tryAcquire(2, 5 s) returns after two
        // onComplete calls or five seconds. The timeout result is ignored, and I() returns null
        // either way.
        int i = 0;
        for (k_2 client : this.s) {
            if (client.y(this)) {
                i++;
            }
        }
        try {
            this.r.tryAcquire(i, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i($(0, 15, 2312), $(15, 46, 1306), e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onComplete() {
        this.r.release();
    }

    @Override
    protected final void s() {
        // Leftover permits from an earlier run would let the next wait in I() end early, so they
        // are cleared first.
        this.r.drainPermits();
        h();
    }

    // Restores a masked string from a slice of the table.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)($[start + i] ^ key);
        }
        return new String(chars);
    }
}
