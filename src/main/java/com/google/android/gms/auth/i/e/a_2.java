/*
 * Has no members, and its only constructor is private, so no code outside the class can create an
 * instance.
 */
package com.google.android.gms.auth.i.e;

public final class a_2 {
    private a_2() {
    }
}
