/*
 * Shared do-nothing Runnable; the private constructor leaves a as its only instance.
 */
package com.google.android.gms.common.api;

final class b0 implements Runnable {
    static final Runnable a = new b0();

    private b0() {
    }

    @Override
    public final void run() {
    }
}
