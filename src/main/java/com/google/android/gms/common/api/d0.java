/*
 * Rebuilds a Scope from a parcel: field 1 fills the int, field 2 the string, and any other id goes
 * to a_2.h0. Missing fields keep 0 and null, and a repeated id keeps the last value read.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class d0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.i0(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = a_2.X(parcel);
            int fieldId = a_2.O(header);
            if (fieldId == 1) {
                i = a_2.Z(parcel, header);
            } else if (fieldId != 2) {
                a_2.h0(parcel, header);
            } else {
                str = a_2.G(parcel, header);
            }
        }
        a_2.N(parcel, end);
        return new Scope(i, str);
    }
}
