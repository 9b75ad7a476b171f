package com.google.android.gms.ads.h0.a;

/**
 * A final class that declares no members and cannot be subclassed.
 */
public final class a_2 {}
