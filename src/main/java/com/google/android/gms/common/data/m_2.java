/*
 * Creator that rebuilds a BitmapTeleporter from a parcel by reading header-tagged values until the
 * end position returned by i0. The number O derives from each header picks the field to fill: 1
 * sets versionCode, 2 sets descriptor and 3 sets type, while any other number goes to h0. Fields
 * that never appear keep 0 or null.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class m_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Typed as BitmapTeleporter so arrays of the created objects are of the right class.
        return new BitmapTeleporter[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        ParcelFileDescriptor descriptor = null;
        int versionCode = 0;
        int type = 0;
        // Reads continue until the parcel's position reaches the end value taken from i0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);

            switch (SafeParcelReader.O(header)) {
                case 1: {
                    versionCode = SafeParcelReader.Z(parcel, header);
                    break;
                }

                case 2: {
                    descriptor = SafeParcelReader.C(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                }

                case 3: {
                    type = SafeParcelReader.Z(parcel, header);
                    break;
                }

                // Any other field number goes to h0 without touching the three values.
                default: {
                    SafeParcelReader.h0(parcel, header);
                    break;
                }
            }
        }

        // Called with the end value once the loop stops, before the object is built.
        SafeParcelReader.N(parcel, end);
        BitmapTeleporter teleporter = new BitmapTeleporter(versionCode, descriptor, type);
        return teleporter;
    }

}
