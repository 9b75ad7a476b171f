/*
 * Implements Logger2 by writing each message at Android's warning priority.
 */
package app.logging;

import android.util.Log;

public class WarnLogger implements Logger2 {

	@Override
	public void log(String tag, String message) {
		Log.w(tag, message);
	}

}
