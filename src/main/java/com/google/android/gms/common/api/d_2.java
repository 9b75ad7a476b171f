/*
 * A pending result over a list of member results. Each member gets an a0 callback sharing this
 * object's lock u, counter q and flags s and r. The last callback to bring q to 0 finishes the
 * batch.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

public final class d_2 extends BasePendingResult<BatchResult> {
    final Object u = new Object();
    int q;
    final n<?>[] t;
    boolean s;
    boolean r;

    private d_2(List<n<?>> list, k_2 client) {
        super(client);
        this.q = list.size();
        this.t = new n[this.q];
        // An empty list completes at once with Status.a and a zero-length array, because no
        // callback would ever bring q to 0.
        if (list.isEmpty()) {
            b(new BatchResult(Status.a, this.t));
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            n<?> pendingResult = list.get(i);
            n<?>[] results = this.t;
            results[i] = pendingResult;
            pendingResult.c(new a0(this));
        }
    }

    @Override
    @RecentlyNonNull
    public final BatchResult k(@RecentlyNonNull Status status) {
        return new BatchResult(status, this.t);
    }

    @Override
    public final void f() {
        super.f();
        // Runs the base f() first, then f() on every member, once per slot even if a result was
        // added twice.
        for (n<?> pendingResult : this.t) {
            pendingResult.f();
        }
    }

    static void access$7000(d_2 batch) {
        batch.super$f();
    }

    private void super$f() {
        super.f();
    }

    public static final class Builder {
        private List<n<?>> a = new ArrayList();
        private k_2 b;

        public Builder(@RecentlyNonNull k_2 client) {
            this.b = client;
        }

        @RecentlyNonNull
        public final <R extends t> f_2<R> add(@RecentlyNonNull n<R> pendingResult) {
            // The token is the list size before adding, so tokens run 0, 1, 2 in add order; the
            // constructor copies the list into an array, so adds after build never reach that
            // batch.
            f_2<R> token = new f_2<>(this.a.size());
            this.a.add(pendingResult);
            return token;
        }

        @RecentlyNonNull
        public final d_2 build() {
            return new d_2(this.a, this.b);
        }
    }
}
