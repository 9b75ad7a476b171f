/*
 * Implements Logger2 by writing each message at Android's debug priority.
 */
package app.logging;

import android.util.Log;

public class DebugLogger implements Logger2 {

	@Override
	public void log(String tag, String message) {
		Log.d(tag, message);
	}

}
