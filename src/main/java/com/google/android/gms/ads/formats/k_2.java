/*
 * Rebuilds AdManagerAdViewOptions from a Parcel. It reads fields until the position bound from
 * a_2.i0, keeping field 1 as a boolean and field 2 as an IBinder.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

/** Parcelable creator */
public final class k_2 implements Parcelable.Creator<AdManagerAdViewOptions> {

  @Override
  public final AdManagerAdViewOptions createFromParcel(Parcel parcel) {
    int fieldStart = a_2.i0(parcel);
    boolean manualImpressionsEnabled = false;
    IBinder appEventListener = null;

    // Fields may come in any order. A missing field keeps its default of false or null, a repeated
    // id keeps the last value read, and unknown ids are passed to h0.
    while (parcel.dataPosition() < fieldStart) {
      int readInt = a_2.X(parcel);
      switch (a_2.O(readInt)) {
        case 1:
          manualImpressionsEnabled = a_2.P(parcel, readInt);
          break;
        case 2:
          appEventListener = a_2.Y(parcel, readInt);
          break;
        default:
          a_2.h0(parcel, readInt);
      }
    }
    a_2.N(parcel, fieldStart);
    return new AdManagerAdViewOptions(manualImpressionsEnabled, appEventListener);
  }

  @Override
  public final AdManagerAdViewOptions[] newArray(int size) {
    return new AdManagerAdViewOptions[size];
  }
}
