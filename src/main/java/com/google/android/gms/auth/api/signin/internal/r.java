package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth_api.a0;

public abstract class r extends a0 implements s {
    private static short[] $ = {3608, 3604, 3606, 3669, 3612, 3604, 3604, 3612, 3607, 3614, 3669, 3610, 3605, 3615,
            3593, 3604, 3602, 3615, 3669, 3612, 3606, 3592, 3669, 3610, 3598, 3599, 3603, 3669, 3610, 3595, 3602, 3669,
            3592, 3602, 3612, 3605, 3602, 3605, 3669, 3602, 3605, 3599, 3614, 3593, 3605, 3610, 3607, 3669, 3634, 3625,
            3614, 3597, 3604, 3608, 3610, 3599, 3602, 3604, 3605, 3624, 3614, 3593, 3597, 3602, 3608, 3614};

    public r() {
        super($(0, 66, 3707));
    }

    @Override
    protected final boolean p(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            zbc();
        } else if (code != 2) {
            return false;
        } else {
            zbb();
        }
        return true;
    }

    // Decodes the XOR-masked slice [start, end) of the table.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }
}
