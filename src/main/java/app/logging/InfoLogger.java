/*
 * Implements Logger2 by writing each message at Android's info priority.
 */
package app.logging;

import android.util.Log;

public class InfoLogger implements Logger2 {

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

}
