/*
 * Empty package-private type that d_2's builder passes as null.
 */
package com.google.android.gms.ads.k0;

final class g_2 {
}
