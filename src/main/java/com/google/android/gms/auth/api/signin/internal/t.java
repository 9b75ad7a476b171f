/*
 * Receiving side of u_2. The constructor registers a descriptor taken from the table, and p maps
 * transaction codes 101, 102 and 103 to zbd, zbc and zbb, unpacking each argument from the Parcel.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.a0;
import com.google.android.gms.internal.auth_api.b0;

public abstract class t extends a0
        implements u_2 {
    private static short[] $ = {4650, 4646, 4644, 4711, 4654, 4646, 4646, 4654, 4645, 4652, 4711, 4648, 4647, 4653,
            4667, 4646, 4640, 4653, 4711, 4654, 4644, 4666, 4711, 4648, 4668, 4669, 4641, 4711, 4648, 4665, 4640, 4711,
            4666, 4640, 4654, 4647, 4640, 4647, 4711, 4640, 4647, 4669, 4652, 4667, 4647, 4648, 4645, 4711, 4608, 4634,
            4640, 4654, 4647, 4608, 4647, 4618, 4648, 4645, 4645, 4651, 4648, 4650, 4642, 4666};

    public t()
    {
        super($(0, 64, 4681));
    }

    @Override
    protected final boolean p(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        switch (code)
        {
            case 101:
                // Arguments are read in the order the sender wrote them, the account before the
                // status, each through b0.a with that type's CREATOR.
                zbd(b0.a(data, GoogleSignInAccount.CREATOR), b0.a(data, Status.CREATOR));
                break;
            case 102:
                zbc(b0.a(data, Status.CREATOR));
                break;
            case 103:
                zbb(b0.a(data, Status.CREATOR));
                break;
            // An unrecognised code returns false and writes no reply.
            default:
                return false;
        }
        // The no-exception marker is written only after the callback returns; a RemoteException
        // thrown by the callback propagates and skips it.
        reply.writeNoException();
        return true;
    }

    // Decodes the XOR-masked slice [start, end) of the table.
    private static String $(int start, int end, int key) {
        // Each char is the table entry XORed with key, giving end minus start chars; slice 0 to 64
        // gives 64.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }
}
