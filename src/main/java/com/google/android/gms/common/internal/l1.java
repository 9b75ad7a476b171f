/*
 * Rebuilds a zzai from a SafeParcel-encoded parcel. It reads fields up to the object's end offset,
 * keeps field 1 as an int and skips all others. It then verifies the end position and wraps the
 * int, leaving it at 0 when field 1 is absent.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class l1
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int size)
  {
    return new zzai[size];
  }

  @Override
  public final Object createFromParcel(Parcel in)
  {
    int value = 0;
    int end = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        SafeParcelReader.skipUnknownField(in, header);
        break;
      case 1:
        value = SafeParcelReader.readInt(in, header);
      }
    }
    // Fails unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(in, end);
    return new zzai(value);
  }
}
