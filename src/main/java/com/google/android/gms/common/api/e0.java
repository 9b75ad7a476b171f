/*
 * Rebuilds a Status from a parcel by reading field headers until the end position. Field 1 is the
 * code, 2 the string, 3 a PendingIntent, 4 a ConnectionResult and 1000 the version. Any other id
 * goes to a_2.h0.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.a_2;

public final class e0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.i0(parcel);
        int version = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        int code = 0;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = a_2.X(parcel);
            int fieldId = a_2.O(header);
            if (fieldId == 1) {
                code = a_2.Z(parcel, header);
            } else if (fieldId == 2) {
                str = a_2.G(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = a_2.C(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId == 4) {
                connectionResult = a_2.C(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 1000) {
                a_2.h0(parcel, header);
            } else {
                version = a_2.Z(parcel, header);
            }
        }
        a_2.N(parcel, end);
        // Constructor order is version, code, string, intent, result, not field-id order; absent
        // fields stay 0 or null, and a repeated id keeps the last value.
        return new Status(version, code, str, pendingIntent, connectionResult);
    }
}
