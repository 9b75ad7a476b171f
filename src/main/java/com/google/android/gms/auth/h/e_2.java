/*
 * Receiving-side stub for d_2. p decodes each incoming transaction and forwards its argument to
 * the subclass's zzc or zza.
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth.w;
import com.google.android.gms.internal.auth.x;

public abstract class e_2 extends w implements d_2 {

    public e_2() {
        // The superclass receives a string decoded from the table with key 9802.
        super($(0, 56, 9802));
    }

    @Override
    protected final boolean p(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Code 1 carries an Account read with Account.CREATOR, and code 2 carries a boolean; the
        // sender must use these same codes. Any other code returns false and leaves the
        // transaction unhandled.
        switch (code) {
            default: {
                return false;
            }
            case 1: {
                this.zzc(x.b(data, Account.CREATOR));
                return true;
            }
            case 2: {
                this.zza(x.e(data));
                return true;
            }
        }
    }

    private static short[] $ = {9769, 9765, 9767, 9828, 9773, 9765, 9765, 9773, 9766, 9775, 9828, 9771, 9764, 9774, 9784, 9765, 9763, 9774, 9828, 9773, 9767, 9785, 9828, 9771, 9791, 9790, 9762, 9828, 9771, 9769, 9769, 9765, 9791, 9764, 9790, 9828, 9731, 9757, 9765, 9784, 9761, 9739, 9769, 9769, 9765, 9791, 9764, 9790, 9737, 9771, 9766, 9766, 9768, 9771, 9769, 9761};

    // Decodes a slice of the XOR-encoded table with the given key.
    private static String $(final int start, final int end, final int key) {
        final char chars[] = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
