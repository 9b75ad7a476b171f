package com.google.android.gms.ads.h0.a;

/**
 * An empty final class with no declared members; it cannot be extended.
 */
public final class b_2 {}
