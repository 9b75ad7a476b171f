/*
 * Rebuilds a DataHolder from a SafeParcel-encoded parcel. It walks field headers up to the
 * object's end offset and fills columns, cursor windows, status code, metadata and version code by
 * field id. It then constructs the holder and calls w2 on it before returning.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int size)
  {
    return new DataHolder[size];
  }

  @Override
  public final Object createFromParcel(Parcel in)
  {
    CursorWindow[] windows = null;
    Bundle metadata = null;
    // Fields absent from the parcel keep these defaults: null arrays and bundle, and zero for both
    // codes.
    int statusCode = 0;
    int versionCode = 0;
    // Returns the absolute parcel position where this object's fields end, which bounds the loop
    // below.
    int end = SafeParcelReader.validateObjectHeader(in);
    String[] columns = null;
    while (in.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Unknown ids are skipped by their encoded length, so extra fields do not break parsing.
        SafeParcelReader.skipUnknownField(in, header);
        break;
      case 1:
        columns = SafeParcelReader.createStringArray(in, header);
        break;
      case 2:
        windows = SafeParcelReader.createTypedArray(in, header, CursorWindow.CREATOR);
        break;
      // Fields may arrive in any order, so the order of the cases does not matter.
      case 1000:
        versionCode = SafeParcelReader.readInt(in, header);
        break;
      case 3:
        statusCode = SafeParcelReader.readInt(in, header);
        break;
      case 4:
        metadata = SafeParcelReader.createBundle(in, header);
      }
    }
    // Fails if reading did not land exactly on the end offset.
    SafeParcelReader.ensureAtEnd(in, end);
    DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
    holder.w2();
    return holder;
  }
}
