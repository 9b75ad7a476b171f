/*
 * Does the same parcel walk as k_2, but builds PublisherAdViewOptions and adds a third field. Ids
 * 1, 2 and 3 fill a boolean and two IBinder values, each defaulting to false or null when absent.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

/** Parcelable creator */
public final class n implements Parcelable.Creator<PublisherAdViewOptions> {

  @Override
  public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
    int fieldStart = a_2.i0(parcel);
    boolean manualImpressionsEnabled = false;
    IBinder appEventListener = null;
    IBinder onPaidEventListener = null;

    // The loop bound is the value from i0, compared with the parcel's current position. Unknown
    // ids go to h0, and a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < fieldStart) {
      int readInt = a_2.X(parcel);
      switch (a_2.O(readInt)) {
        case 1:
          manualImpressionsEnabled = a_2.P(parcel, readInt);
          break;
        case 2:
          appEventListener = a_2.Y(parcel, readInt);
          break;
        case 3:
          onPaidEventListener = a_2.Y(parcel, readInt);
          break;
        default:
          a_2.h0(parcel, readInt);
      }
    }
    // N runs once after the loop, with the same bound, before the object is built.
    a_2.N(parcel, fieldStart);
    return new PublisherAdViewOptions(manualImpressionsEnabled, appEventListener, onPaidEventListener);
  }

  @Override
  public final PublisherAdViewOptions[] newArray(int size) {
    return new PublisherAdViewOptions[size];
  }
}
