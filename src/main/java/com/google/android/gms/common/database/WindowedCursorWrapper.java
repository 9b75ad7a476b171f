/*
 * Wraps a cursor for the ordinary CursorWrapper methods while sending window work (setWindow,
 * fillWindow, getWindow, onMove) to the AbstractWindowedCursor found inside it. This lets callers
 * treat any wrapped windowed cursor as a CrossProcessCursor. The constructor unwraps once and
 * rejects inputs with no windowed cursor underneath, and every later call relies on the reference
 * it stores.
 */
package com.google.android.gms.common.database;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {
  private static short[] encoded = {7439, 7476, 7473, 7476, 7477, 7469, 7476, 7546, 7470, 7459, 7466, 7487, 7520, 7546};
  
  /**
   * Innermost windowed cursor found by the constructor. getWrappedCursor returns this rather than
   * the cursor handed to super.
   */
  private AbstractWindowedCursor cursor;
  
  @KeepForSdk
  public WindowedCursorWrapper(@RecentlyNonNull Cursor cursor) {
    super(cursor);
    // Follows getWrappedCursor through at most ten CursorWrapper layers. A windowed cursor nested
    // deeper, or a non-windowed cursor at the bottom, falls through to the exception. Example: a
    // wrapper around a wrapper around a windowed cursor stops after two steps.
    Cursor inner = cursor;
    // Unwrap nested wrappers, at most 10 levels deep.
    for (int j = 0; j < 10 && inner instanceof CursorWrapper; j++)
      inner = ((CursorWrapper)inner).getWrappedCursor(); 
    if (inner instanceof AbstractWindowedCursor) {
      this.cursor = (AbstractWindowedCursor)inner;
      return;
    } 
    // The message is a decoded prefix followed by the class name of the cursor reached, so the
    // error names the rejected type.
    String str1 = decode(0, 14, 7514);
    String str2 = inner.getClass().getName();
    String message;
    if (str2.length() != 0) {
      message = str1.concat(str2);
    } else {
      message = new String(str1);
    } 
    throw new IllegalArgumentException(message);
  }
  
  @KeepForSdk
  public void setWindow(@Nullable CursorWindow window) {
    this.cursor.setWindow(window);
  }
  
  @Override
  @KeepForSdk
  public void fillWindow(int position, @RecentlyNonNull CursorWindow window) {
    this.cursor.fillWindow(position, window);
  }
  
  @Override
  @RecentlyNonNull
  @KeepForSdk
  public CursorWindow getWindow() {
    return this.cursor.getWindow();
  }
  
  @Override
  public final boolean onMove(int oldPosition, int newPosition) {
    return this.cursor.onMove(oldPosition, newPosition);
  }
  
  // Decodes a slice of the XOR-encoded character table.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++)
      chars[i] = (char)(encoded[start + i] ^ key); 
    return new String(chars);
  }
  
  @Override
  @RecentlyNonNull
  public final Cursor getWrappedCursor() {
    return this.cursor;
  }
}
