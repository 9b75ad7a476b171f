/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel by reading field headers until
 * the parcel position reaches end. Field id 1 becomes the version code, 2 the type and 3 the
 * extras Bundle, and the three values go to the constructor.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.a_2.i0(parcel);
        // These defaults stand for any field the parcel lacks: null extras, and zero type and
        // version.
        Bundle extras= null;
        int type = 0;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a_2.X(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.a_2.O(header);
            switch (fieldId) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a_2.Z(parcel, header); continue;
                case 2:
                    type = com.google.android.gms.common.internal.safeparcel.a_2.Z(parcel, header); continue;
                case 3:
                    extras = com.google.android.gms.common.internal.safeparcel.a_2.g(parcel, header); continue;
                // Any field id other than 1, 2 or 3 goes to h0 instead of being stored.
                default:
                    com.google.android.gms.common.internal.safeparcel.a_2.h0(parcel, header);
            }
        }
        com.google.android.gms.common.internal.safeparcel.a_2.N(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, type, extras);
    }
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
