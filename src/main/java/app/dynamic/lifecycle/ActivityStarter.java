/*
 * Click listener that launches a fixed intent from a fixed context each time its view is clicked.
 * If no activity can handle the intent, the error is logged with the exception attached and the
 * click does nothing. Any other exception from startActivity reaches the caller.
 */
package app.dynamic.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

final class ActivityStarter implements View.OnClickListener {
  private final Context context;
  private final Intent intent;
  ActivityStarter(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }
  @Override
  public final void onClick(View view) {
    try {
      Context context = this.context;
      Intent intent = this.intent;
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Tag and message come from two back-to-back slices of encodedChars, each with its own key:
      // entries 0 to 22 give 23 chars, and entries 23 to 55 give 33 chars.
      String tag = decodeString(0, 23, -29338);
      String message = decodeString(23, 56, -17590);
      Log.e(tag, message, e);
    }
  }
  private static short[] encodedChars = { -29406, -29437, -29440, -29437,
          -29420, -29420, -29437, -29438, -29398, -29425, -29440, -29437,
          -29435, -29409, -29435, -29430, -29437, -29394, -29437, -29430,
          -29418, -29437, -29420, -17652, -17621, -17629, -17626, -17617,
          -17618, -17558, -17602, -17627, -17558, -17607, -17602, -17621,
          -17608, -17602, -17558, -17608, -17617, -17607, -17627, -17626,
          -17601, -17602, -17629, -17627, -17628, -17558, -17629, -17628,
          -17602, -17617, -17628, -17602 };
  // XOR-decodes the entries [i, j) of encodedChars with key k.
  private static String decodeString(int i, int j, int k) {
    char[] chars = new char[j - i];
    for (int l = 0; l < j - i; l++) {
      chars[l] = (char) (encodedChars[i + l] ^ k);
    }
    String s = new String(chars);
    return s;
  }
}
