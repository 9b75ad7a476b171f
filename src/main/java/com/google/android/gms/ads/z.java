package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.b6;
import com.google.android.gms.internal.ads.r1;
import com.google.android.gms.internal.ads.x3;
import com.google.android.gms.internal.ads.zzbdp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad response info wrapping an {@link x3} delegate. When the X5 flag is enabled, the
 * delegate's entries are read into a list of {@link k_2} items.
 */
public final class z {

  @Nullable
  private final x3 a;

  private final List<k_2> b;

  private z(@Nullable x3 delegate) {
    this.a = delegate;
    this.b = new ArrayList<>();
    // Items are read only when the X5 flag is on and a delegate exists. In every other case the
    // list stays empty.
    if (r1.c().c(b6.X5).booleanValue() && delegate != null) {
      List<zzbdp> list = null;
      try {
        list = delegate.zzg();
      } catch (RemoteException e) {
        // A failed remote call is logged, the list stays null, and the constructor returns with no
        // items.
        aj.d($(0, 57, 5171), e);
      }
      if (list == null) {
        return;
      }
      for (zzbdp entry : list) {
        k_2 item = k_2.e(entry);
        // Entries that k_2.e turns into null are left out.
        if (item != null) {
          this.b.add(item);
        }
      }
    }
  }

  @Nullable
  public static z e(@Nullable x3 delegate) {
    // e() returns null for a null delegate, while f() always wraps, even a null one.
    if (delegate != null) {
      return new z(delegate);
    }
    return null;
  }

  /**
   * Wraps the delegate, which may be null.
   *
   * @param delegate Internal ad delegate object.
   */
  @NonNull
  public static z f(@Nullable x3 delegate) {
    return new z(delegate);
  }

  /**
   * Returns the delegate's response id, or null if there is none or the call fails.
   */
  @RecentlyNullable
  public String b() {
    // Each call goes to the delegate again and nothing is cached. A RemoteException is logged and
    // null is returned.
    try {
      if (a != null) {
        return a.zze();
      }
    } catch (RemoteException e) {
      aj.d($(57, 120, 6173), e);
    }
    return null;
  }

  /**
   * Returns the delegate's adapter class name, or null if there is none or the call fails.
   */
  @RecentlyNullable
  public String c() {
    try {
      if (a != null) {
        return a.zzf();
      }
    } catch (RemoteException e) {
      aj.d($(120, 168, 3277), e);
    }
    return null;
  }

  /**
   * Returns a JSON representation holding the values of {@link #c()} and {@link #b()} and the
   * JSON form of each item.
   *
   * @return A JSONObject with the contents described above.
   */
  @RecentlyNonNull
  public final JSONObject d() throws JSONException {
    JSONObject json = new JSONObject();
    String mediationAdapterClassName = c();
    // One placeholder string stands in for whichever of the two values is null, so every key is
    // always present.
    String missingValue = $(168, 172, 9552);
    String key = $(172, 183, 6395);
    if (mediationAdapterClassName == null) {
      json.put(key, missingValue);
    } else {
      json.put(key, mediationAdapterClassName);
    }

    String responseId = b();
    key = $(183, 211, 707);
    if (responseId == null) {
      json.put(key, missingValue);
    } else {
      json.put(key, responseId);
    }

    JSONArray itemArray = new JSONArray();
    for (k_2 item : this.b) {
      itemArray.put(item.f());
    }

    // The item array is added even when empty, so the key always appears.
    json.put($(211, 228, 1433), itemArray);
    return json;
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    String sourceString;
    try {
      // The output is indented by two spaces. If building the JSON throws, a fixed fallback text
      // is returned instead.
      sourceString = d().toString(2);
    } catch (JSONException e) {
      sourceString = $(228, 258, 20597);
    }
    return sourceString;
  }

  /**
   * Returns the items read from the delegate. The list is not copied.
   *
   * @return List of all the component responses for the current response.
   */
  @NonNull
  public List<k_2> a() {
    // The internal list is returned directly, so changes made by a caller are visible through this
    // object.
    return this.b;
  }

  private static String $(int start, int end, int mask) {
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) ($[start + i] ^ mask);
    }
    return new String(result);
  }

  private static short[] $ = {5232, 5212, 5190, 5215, 5207, 5139, 5213, 5212, 5191, 5139, 5205, 5212, 5185, 5188,
          5202, 5185, 5207, 5139, 5204, 5206, 5191, 5234, 5207, 5202, 5187, 5191, 5206, 5185, 5217, 5206, 5184, 5187,
          5212, 5213, 5184, 5206, 5242, 5213, 5205, 5212, 5139, 5191, 5212, 5139, 5217, 5206, 5184, 5187, 5212, 5213,
          5184, 5206, 5242, 5213, 5205, 5212, 5149, 6238, 6258, 6248, 6257, 6265, 6205, 6259, 6258, 6249, 6205, 6267,
          6258, 6255, 6250, 6268, 6255, 6265, 6205, 6266, 6264, 6249, 6224, 6264, 6265, 6260, 6268, 6249, 6260, 6258,
          6259, 6236, 6265, 6268, 6253, 6249, 6264, 6255, 6238, 6257, 6268, 6254, 6254, 6227, 6268, 6256, 6264, 6205,
          6249, 6258, 6205, 6223, 6264, 6254, 6253, 6258, 6259, 6254, 6264, 6228, 6259, 6267, 6258, 6195, 3214, 3234,
          3256, 3233, 3241, 3309, 3235, 3234, 3257, 3309, 3243, 3234, 3263, 3258, 3244, 3263, 3241, 3309, 3242, 3240,
          3257, 3231, 3240, 3262, 3261, 3234, 3235, 3262, 3240, 3204, 3241, 3309, 3257, 3234, 3309, 3231, 3240, 3262,
          3261, 3234, 3235, 3262, 3240, 3204, 3235, 3243, 3234, 3299, 9534, 9509, 9532, 9532, 6313, 6302, 6280, 6283,
          6292, 6293, 6280, 6302, 6363, 6322, 6335, 654, 678, 679, 682, 674, 695, 682, 684, 685, 739, 642, 679, 674,
          691, 695, 678, 689, 739, 640, 687, 674, 688, 688, 739, 653, 674, 686, 678, 1496, 1533, 1528, 1513, 1517,
          1532, 1515, 1465, 1483, 1532, 1514, 1513, 1526, 1527, 1514, 1532, 1514, 20528, 20487, 20487, 20506, 20487,
          20565, 20499, 20506, 20487, 20504, 20508, 20507, 20498, 20565, 20481, 20506, 20518, 20481, 20487, 20508,
          20507, 20498, 20565, 20506, 20480, 20481, 20485, 20480, 20481, 20571};
}
