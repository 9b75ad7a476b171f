/*
 * Builds a DataHolder builder (parent DataHolder.a_2) that rejects both overrides taking a map or
 * ContentValues: each throws UnsupportedOperationException with a message decoded from the table.
 * The constructor passes the column names to the parent with the other two arguments null.
 */
package com.google.android.gms.common.data;

import android.content.ContentValues;

import java.util.HashMap;

final class n extends DataHolder.a_2
{
  /**
   * Two encoded messages share this table: indices 0–32 feed c and 32–64 feed d, each decoded with
   * its own key.
   */
  private static short[] $ = {7381, 7415, 7416, 7416, 7417, 7394, 7350, 7415, 7410, 7410, 7350, 7410, 7415, 7394,
      7415, 7350, 7394, 7417, 7350, 7411, 7419, 7398, 7394, 7407, 7350, 7412, 7395, 7423, 7418, 7410, 7411, 7396,
      7394, 7360, 7375, 7375, 7374, 7381, 7297, 7360, 7365, 7365, 7297, 7365, 7360, 7381, 7360, 7297, 7381, 7374,
      7297, 7364, 7372, 7377, 7381, 7384, 7297, 7363, 7380, 7368, 7373, 7365, 7364, 7379};

  @Override
  public final DataHolder.a_2 d(HashMap<String, Object> paramHashMap)
  {
    throw new UnsupportedOperationException($(32, 64, 7329));
  }

  @Override
  public final DataHolder.a_2 c(ContentValues paramContentValues)
  {
    throw new UnsupportedOperationException($(0, 32, 7318));
  }

  n(String[] columns, String name)
  {
    super(columns, null, null);
  }

  // XOR-decodes a slice of the table above
  private static String $(int start, int end, int key)
  {
    // The result has end minus start characters, with start inclusive and end exclusive, so (32,
    // 64) yields 32 characters.
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) ($[start + i] ^ key);
    }
    return new String(chars);
  }
}
