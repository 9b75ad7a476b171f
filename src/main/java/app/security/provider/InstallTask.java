/*
 * Runs provider installation off the main thread and reports the outcome to a callback.
 * doInBackground turns the result into an integer status: zero on success, or an error code taken
 * from either caught exception. onPostExecute reads that status and calls onInstalled, or calls
 * onError with the intent returned by availability.e.
 */
package app.security.provider;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.h_2;
import com.google.android.gms.common.i_2;

final class InstallTask extends AsyncTask {

	private static short[] encodedChars = {-25426, -25417};
	final Context context;
	final ProviderInstaller.InstallCallback callback;

	InstallTask(Context context, ProviderInstaller.InstallCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Void[] voidArr = (Void[]) params;
		try {
			ProviderInstaller.installIfNeeded(this.context);
			return Integer.valueOf(0);
		} catch (i_2 e) {
			return Integer.valueOf(e.getConnectionStatusCode());
		} catch (h_2 e2) {
			return Integer.valueOf(e2.errorCode);
		}
	}

	@Override
	protected final void onPostExecute(Object params) {
		int intValue = ((Integer) params).intValue();
		// Zero is the success value set by doInBackground. Any other status is forwarded with an
		// intent built from the context and that status.
		if (intValue == 0) {
			this.callback.onInstalled();
			return;
		}
		Intent intent = ProviderInstaller.availability.e(this.context, intValue, decode(0, 2, -25378));
		this.callback.onError(intValue, intent);
	}
	
	/**
	 * Builds a string by XORing each encodedChars entry from start (inclusive) to end (exclusive)
	 * with key, so its length is end minus start.
	 */
	private static String decode(int start, int end, int key){
		char[] encodedChars2 = new char[end - start];
		for(int i = 0; i < end - start; i++) {
			encodedChars2[i] = (char)(encodedChars[start + i] ^ key);
		}
		return new String(encodedChars2);
	}
}
