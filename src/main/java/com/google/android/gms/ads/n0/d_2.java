/*
 * Empty package-private final class with no members.
 */
package com.google.android.gms.ads.n0;

final class d_2 {
}
