/*
 * Handles install and uninstall requests for guest packages in the virtual environment. An install
 * request installs the file at the given path and, when the result status is 0, launches that
 * package for user 0, logging each step. An uninstall request only shows a short toast naming the
 * package. All log and toast text is built at run time by decode, which unmasks slices of the
 * static encoded table.
 */
package com.fenrania.and.backhome.installer;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.elrozo.virtual.client.core.VirtualCore;
import com.elrozo.virtual.client.ipc.VActivityManager;
import com.elrozo.virtual.helper.utils.VLog;
import com.elrozo.virtual.remote.VAppInstallerParams;
import com.elrozo.virtual.remote.VAppInstallerResult;

import java.io.File;

public class AppInstaller implements VirtualCore.AppRequestListener {
	/**
	 * Masked text for every message in this class; each decode call reads one contiguous slice
	 * with its own key, so the slice bounds in the callers must stay aligned with this table.
	 */
	private static short[] encoded = new short[]{
			3809,
			3792,
			3792,
			3817,
			3790,
			3795,
			3796,
			3777,
			3788,
			3788,
			3781,
			3794,
			5212,
			5243,
			5230,
			5245,
			5243,
			5167,
			5222,
			5217,
			5244,
			5243,
			5230,
			5219,
			5219,
			5222,
			5217,
			5224,
			5173,
			5167,
			7881,
			7918,
			7923,
			7924,
			7905,
			7916,
			7916,
			7840,
			7263,
			7180,
			7178,
			7196,
			7196,
			7194,
			7180,
			7180,
			7249,
			386,
			399,
			411,
			384,
			397,
			390,
			462,
			399,
			414,
			414,
			462,
			708,
			706,
			724,
			724,
			722,
			708,
			708,
			665,
			2683,
			2684,
			2676,
			2673,
			2611,
			4981,
			4915,
			4916,
			4924,
			4921,
			4985,
			4981,
			4912,
			4903,
			4903,
			4922,
			4903,
			4981,
			4918,
			4922,
			4913,
			4912,
			4975,
			4981,
			285,
			314,
			288,
			305,
			294,
			311,
			305,
			292,
			288,
			372,
			289,
			314,
			317,
			314,
			295,
			288,
			309,
			312,
			312,
			372,
			294,
			305,
			293,
			289,
			305,
			295,
			288,
			366,
			372
	};
	private final Context context;

	public AppInstaller(Context context) {
		this.context = context;
	}

	/**
	 * Sends every message through VLog.i with one fixed first argument, decoded from slice 0 to 12
	 * with key 3744.
	 */
	private static void log(String msg) {
		VLog.i(decode(0, 12, 3744), msg);
	}

	@Override
	public void onRequestInstall(String path) {
		log(decode(12, 30, 5135) + path);
		VAppInstallerParams params = new VAppInstallerParams();
		// Installs with the default parameters built just above; a status of 0 counts as success,
		// and any other value goes to the failure log along with the raw status.
		VAppInstallerResult res = VirtualCore.get().installPackage(Uri.fromFile(new File(path)), params);
		if (res.status == 0) {
			log(decode(30, 38, 7808) + res.packageName + decode(38, 47, 7295));
			// Launches in user 0 and only logs the boolean outcome, so a failed launch changes
			// nothing else this method does.
			boolean r = VActivityManager.get().launchApp(0, res.packageName);
			log(decode(47, 58, 494) + (r ? decode(58, 66, 695) : decode(66, 71, 2589)));
		} else {
			log(decode(30, 38, 7808) + res.packageName + decode(71, 90, 4949) + res.status);
		}
	}

	@Override
	public void onRequestUninstall(String pkg) {
		// The toast is the 29-character prefix from slice 90 to 119 followed by the package name;
		// nothing in this method removes the package.
		Toast.makeText(this.context, decode(90, 119, 340) + pkg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds a string of length i2 minus i by XORing each entry from index i up to but excluding
	 * i2 with key i3; for example decode(12, 30, 5135) yields 18 characters from entries 12
	 * through 29.
	 */
	private static String decode(int i, int i2, int i3) {
		char[] chars = new char[(i2 - i)];
		for (int i4 = 0; i4 < i2 - i; i4++) {
			chars[i4] = (char) (encoded[i + i4] ^ i3);
		}
		return new String(chars);
	}

}
