/*
 * Fan-out observer that is itself a d_2 and holds a set of d_2 observers: each callback it
 * receives is passed on with the same arguments to every registered observer. f adds and e removes
 * an observer, h drops them all and i tells whether any remain. Because the set is a HashSet, an
 * observer registered twice is held once and the order in which observers are called is not
 * defined.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

import java.util.HashSet;
import java.util.Iterator;

public final class e_2 implements d_2, d_2.a_2 {
    public e_2() {
        super();
        // Starts with no observers, so callbacks do nothing until f is called.
        this.a = new HashSet<>();
    }

    @Override
    public final void a(int position, int count) {
        // Observers must not call f, e or h from inside a callback, since the set would change
        // under this live iterator, which HashSet's iterator answers with
        // ConcurrentModificationException.
        Iterator<d_2> iterator = this.a.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            d_2 observer = iterator.next();
            observer.a(position, count);
        }

    }

    @Override
    public final void c(int position, int count) {
        Iterator<d_2> iterator = this.a.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            d_2 observer = iterator.next();
            observer.c(position, count);
        }

    }

    @Override
    public final void b(int fromPosition, int toPosition, int count) {
        Iterator<d_2> iterator = this.a.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            d_2 observer = iterator.next();
            observer.b(fromPosition, toPosition, count);
        }

    }

    @Override
    public final void d(int position, int count) {
        Iterator<d_2> iterator = this.a.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            d_2 observer = iterator.next();
            observer.d(position, count);
        }

    }

    @Override
    public final void g() {
        Iterator<d_2> iterator = this.a.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            d_2 observer = iterator.next();
            observer.g();
        }

    }

    @Override
    public final void f(@RecentlyNonNull d_2 observer) {
        // Registering an observer already present leaves the set unchanged, as it compares by
        // equals.
        this.a.add(observer);
    }

    @Override
    public final void e(@RecentlyNonNull d_2 observer) {
        // Removing an observer that was never added is a no-op.
        this.a.remove(observer);
    }

    public final void h() {
        this.a.clear();
    }

    public final boolean i() {
        // True while at least one observer remains registered.
        boolean hasObservers = !this.a.isEmpty();

        return hasObservers;
    }

    private HashSet<d_2> a;
}
