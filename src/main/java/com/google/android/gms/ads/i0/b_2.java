package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.e_2;

/**
 * An abstract e_2 subclass typed to this package's a_2, adding no members.
 */
public abstract class b_2 extends e_2<a_2> {
}
