/*
 * Per-member callback of a d_2 batch. Under the batch lock it records flags and counts down
 * finished members. When the last one reports, it either calls the base f() or completes the batch
 * with a BatchResult.
 */
package com.google.android.gms.common.api;

final class a0 implements n.a_2 {
    private final d_2 a;

    a0(d_2 pendingBatch) {
        this.a = pendingBatch;
    }

    @Override
    public final void a(Status status) {
        synchronized (this.a.u) {
            if (!this.a.g()) {
                if (status.p2()) {
                    this.a.s = true;
                } else if (!status.r2()) {
                    this.a.r = true;
                }
                this.a.q--;
                if (this.a.q == 0) {
                    if (this.a.s) {
                        // calls BasePendingResult.f() directly, bypassing the batch's own override
                        d_2.access$7000(this.a);
                    } else {
                        // Example: with three members, one status whose p2() and r2() are both
                        // false sets r, so the batch ends with Status(13) instead of Status.a.
                        this.a.b(new BatchResult(this.a.r ? new Status(13) : Status.a, this.a.t));
                    }
                }
            }
        }
    }
}
