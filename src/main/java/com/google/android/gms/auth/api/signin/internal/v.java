/*
 * Client-side binder proxy for sign-in requests. Each of its three request methods builds a fresh
 * Parcel with p() and writes the callbacks object and then the GoogleSignInOptions into it. It
 * then sends the parcel through the inherited Q1 under its own transaction code: 103 for R1, 102
 * for S1 and 101 for T1.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth_api.b0;

public final class v extends com.google.android.gms.internal.auth_api.a_2 implements IInterface {
    private static short[] $ = {8247, 8251, 8249, 8314, 8243, 8251, 8251, 8243, 8248, 8241, 8314, 8245, 8250, 8240,
            8230, 8251, 8253, 8240, 8314, 8243, 8249, 8231, 8314, 8245, 8225, 8224, 8252, 8314, 8245, 8228, 8253, 8314,
            8231, 8253, 8243, 8250, 8253, 8250, 8314, 8253, 8250, 8224, 8241, 8230, 8250, 8245, 8248, 8314, 8221, 8199,
            8253, 8243, 8250, 8221, 8250, 8199, 8241, 8230, 8226, 8253, 8247, 8241};

    v(final IBinder binder) {
        // The superclass receives the binder and a string decoded from the table with key 8276.
        super(binder, $(0, 62, 8276));
    }

    /**
     * Callbacks are written before options, so the receiving side must read them in that order.
     * Only the code passed to Q1 tells R1, S1 and T1 apart.
     */
    public final void R1(final u_2 callbacks, final GoogleSignInOptions options) throws RemoteException {
        final Parcel parcel = p();
        b0.c(parcel, callbacks);
        b0.b(parcel, options);
        this.Q1(103, parcel);
    }

    public final void S1(final u_2 callbacks, final GoogleSignInOptions options) throws RemoteException {
        final Parcel parcel = p();
        b0.c(parcel, callbacks);
        b0.b(parcel, options);
        this.Q1(102, parcel);
    }

    public final void T1(final u_2 callbacks, final GoogleSignInOptions options) throws RemoteException {
        final Parcel parcel = p();
        b0.c(parcel, callbacks);
        b0.b(parcel, options);
        this.Q1(101, parcel);
    }

    // Decodes a slice of the XOR-encoded table with the given key.
    private static String $(final int start, final int end, final int key) {
        // The result has end - start chars, and each char is the table entry XORed with key. An
        // end past the table length makes the array access throw.
        final char chars[] = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
