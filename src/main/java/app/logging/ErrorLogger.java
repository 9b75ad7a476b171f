/*
 * Implements Logger2 by writing each message at Android's error priority.
 */
package app.logging;

import android.util.Log;

public class ErrorLogger implements Logger2 {

	@Override
	public void log(String tag, String message) {
		Log.e(tag, message);
	}

}
