/*
 * Observer callbacks for ranges of buffer positions, including a move (b), with a_2 for adding and
 * removing observers.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

public interface d_2 {
    public interface a_2 {
        void e(@RecentlyNonNull d_2 observer);

        void f(@RecentlyNonNull d_2 observer);

    }

    void a(int position, int count);

    void b(int fromPosition, int toPosition, int count);

    void c(int position, int count);

    void d(int position, int count);

    void g();
}
