/*
 * Proxy that implements f_2 over a remote IBinder. Each method fills a parcel from p() and sends
 * it with R1 under a fixed code: 1 for l, 2 for v1 and 3 for I1.
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth.x;

public final class h_2 extends com.google.android.gms.internal.auth.a_2 implements f_2 {

    h_2(final IBinder binder) {
        // The superclass receives the binder and a string decoded from the table with key 5174.
        super(binder, $(0, 55, 5174));
    }

    @Override
    public final void I1(final d_2 callback, final Account account) throws RemoteException {
        // The callback is written before the Account, so the receiver has to read them in the same
        // order under code 3.
        final Parcel parcel = p();
        x.c(parcel, callback);
        x.d(parcel, account);
        R1(3, parcel);
    }

    @Override
    public final void l(final boolean status) throws RemoteException {
        final Parcel parcel = p();
        // Only the boolean is written, since l takes no callback.
        x.a(parcel, status);
        R1(1, parcel);
    }

    @Override
    public final void v1(final d_2 callback, final String accountName) throws RemoteException {
        // The callback binder goes first and the plain name string second, matching what code 2
        // expects.
        final Parcel parcel = p();
        x.c(parcel, callback);
        parcel.writeString(accountName);
        R1(2, parcel);
    }

    private static short[] $ = {5205, 5209, 5211, 5144, 5201, 5209, 5209, 5201, 5210, 5203, 5144, 5207, 5208, 5202, 5188, 5209, 5215, 5202, 5144, 5201, 5211, 5189, 5144, 5207, 5187, 5186, 5214, 5144, 5207, 5205, 5205, 5209, 5187, 5208, 5186, 5144, 5247, 5217, 5209, 5188, 5213, 5239, 5205, 5205, 5209, 5187, 5208, 5186, 5221, 5203, 5188, 5184, 5215, 5205, 5203};

    // Decodes a slice of the XOR-encoded table with the given key.
    private static String $(final int start, final int end, final int key) {
        final char chars[] = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
