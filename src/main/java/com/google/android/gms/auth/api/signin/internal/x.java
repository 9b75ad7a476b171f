/*
 * Parcelable creator that rebuilds a SignInConfiguration from a safe-parcel. It reads the end
 * position, then loops over field headers until the parcel position reaches it. Field id 2 is kept
 * as a String and id 5 as GoogleSignInOptions.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.a_2;

public final class x implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = a_2.i0(parcel);
        String stringValue = null;
        GoogleSignInOptions options = null;
        while (parcel.dataPosition() < end) {
            final int header = a_2.X(parcel);
            // Any other field id is skipped with h0, so extra fields do not stop the read. Fields
            // that never appear stay null in the result.
            switch (a_2.O(header)) {
                default: {
                    a_2.h0(parcel, header);
                    break;
                }
                case 2: {
                    stringValue = a_2.G(parcel, header);
                    break;
                }
                case 5: {
                    options = a_2.C(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                }
            }
        }
        a_2.N(parcel, end);
        return new SignInConfiguration(stringValue, options);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        return new SignInConfiguration[size];
    }
}
