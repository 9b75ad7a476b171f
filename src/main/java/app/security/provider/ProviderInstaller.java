/*
 * Installs a security provider by loading a class from another package context and calling a
 * static method on it through reflection, either directly or through InstallTask. installIfNeeded
 * first tries a DynamiteModule load. If that yields no context, it falls back to k_2.i, reports
 * two timing values through a reflected method, and throws h_2 when neither source gives a
 * context. Both paths end in installFrom, which looks up and caches the install Method. The static
 * lock serializes installs and guards both cached Method fields.
 */
package app.security.provider;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w;

import com.google.android.gms.common.g_2;
import com.google.android.gms.common.h_2;
import com.google.android.gms.common.i_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.k_2;
import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Method;

public class ProviderInstaller {

	/**
	 * Receives the outcome of installAsync from InstallTask's onPostExecute. onError gets the
	 * nonzero status and an intent that may be null.
	 */
	public interface InstallCallback {
		void onInstalled();
		void onError(int i, @Nullable Intent intent);
	}

	/**
	 * Holds every log tag, message, class name and method name used here as XORed segments. Each
	 * is read back through decode with its own range and key.
	 */
	private static short[] encodedChars = {5366, 5338, 5339, 5313, 5328, 5325, 5313, 5269, 5336, 5312, 5318, 5313, 5269, 5339, 5338, 5313, 5269, 5335, 5328, 5269, 5339, 5312, 5337, 5337, 6953, 6949, 6951, 7012, 6957, 6949, 6949, 6957, 6950, 6959, 7012, 6955, 6948, 6958, 6968, 6949, 6947, 6958, 7012, 6957, 6951, 6969, 7012, 6970, 6968, 6949, 6972, 6947, 6958, 6959, 6968, 6947, 6948, 6969, 6974, 6955, 6950, 6950, 6959, 6968, 7012, 6958, 6963, 6948, 6955, 6951, 6947, 6974, 6959, 514, 544, 573, 548, 571, 566, 567, 544, 539, 572, 545, 550, 563, 574, 574, 567, 544, 6414, 6441, 6433, 6436, 6445, 6444, 6504, 6460, 6439, 6504, 6436, 6439, 6441, 6444, 6504, 6456, 6458, 6439, 6462, 6433, 6444, 6445, 6458, 6433, 6438, 6459, 6460, 6441, 6436, 6436, 6445, 6458, 6504, 6437, 6439, 6444, 6461, 6436, 6445, 6514, 6504, 4996, 5000, 5002, 5065, 4992, 5000, 5000, 4992, 5003, 4994, 5065, 4998, 5001, 4995, 5013, 5000, 5006, 4995, 5065, 4992, 5002, 5012, 5065, 4996, 5000, 5002, 5002, 5000, 5001, 5065, 5012, 4994, 4996, 5010, 5013, 5006, 5011, 5022, 5065, 5047, 5013, 5000, 5009, 5006, 4995, 4994, 5013, 5038, 5001, 5012, 5011, 4998, 5003, 5003, 4994, 5013, 5038, 5002, 5015, 5003, 6653, 6634, 6655, 6624, 6653, 6651, 6621, 6634, 6654, 6650, 6634, 6652, 6651, 6620, 6651, 6638, 6651, 6652, 5382, 5412, 5433, 5408, 5439, 5426, 5427, 5412, 5407, 5432, 5413, 5410, 5431, 5434, 5434, 5427, 5412, 1300, 1331, 1339, 1342, 1335, 1334, 1394, 1318, 1341, 1394, 1312, 1335, 1314, 1341, 1312, 1318, 1394, 1312, 1335, 1315, 1319, 1335, 1313, 1318, 1394, 1313, 1318, 1331, 1318, 1313, 1384, 1394, 257, 269, 271, 332, 261, 269, 269, 261, 270, 263, 332, 259, 268, 262, 272, 269, 267, 262, 332, 261, 271, 273, 332, 257, 269, 271, 271, 269, 268, 332, 273, 263, 257, 279, 272, 267, 278, 283, 332, 306, 272, 269, 276, 267, 262, 263, 272, 299, 268, 273, 278, 259, 270, 270, 263, 272, 299, 271, 274, 270, 8954, 8920, 8901, 8924, 8899, 8910, 8911, 8920, 8931, 8900, 8921, 8926, 8907, 8902, 8902, 8911, 8920, 9473, 9510, 9518, 9515, 9506, 9507, 9575, 9523, 9512, 9575, 9504, 9506, 9523, 9575, 9525, 9506, 9514, 9512, 9523, 9506, 9575, 9508, 9512, 9513, 9523, 9506, 9535, 9523, 5067, 5063, 5061, 4998, 5071, 5063, 5063, 5071, 5060, 5069, 4998, 5065, 5062, 5068, 5082, 5063, 5057, 5068, 4998, 5071, 5061, 5083, 4998, 5080, 5082, 5063, 5086, 5057, 5068, 5069, 5082, 5057, 5062, 5083, 5084, 5065, 5060, 5060, 5069, 5082, 4998, 5112, 5082, 5063, 5086, 5057, 5068, 5069, 5082, 5089, 5062, 5083, 5084, 5065, 5060, 5060, 5069, 5082, 5089, 5061, 5080, 5060, 8866, 8846, 8847, 8853, 8836, 8857, 8853, 8897, 8844, 8852, 8850, 8853, 8897, 8847, 8846, 8853, 8897, 8835, 8836, 8897, 8847, 8852, 8845, 8845, 9088, 9125, 9151, 9144, 9129, 9122, 9129, 9150, 9196, 9121, 9145, 9151, 9144, 9196, 9122, 9123, 9144, 9196, 9134, 9129, 9196, 9122, 9145, 9120, 9120, 3469, 3509, 3507, 3508, 3552, 3490, 3493, 3552, 3491, 3489, 3500, 3500, 3493, 3492, 3552, 3503, 3502, 3552, 3508, 3496, 3493, 3552, 3477, 3465, 3552, 3508, 3496, 3506, 3493, 3489, 3492, 8100, 8099, 8126, 8104, 8127, 8121, 8093, 8127, 8098, 8123, 8100, 8105, 8104, 8127, 3863, 3893, 3880, 3889, 3886, 3875, 3874, 3893, 3854, 3881, 3892, 3891, 3878, 3883, 3883, 3874, 3893, 5291, 5260, 5252, 5249, 5256, 5257, 5325, 5273, 5250, 5325, 5252, 5251, 5278, 5273, 5260, 5249, 5249, 5325, 5277, 5279, 5250, 5275, 5252, 5257, 5256, 5279, 5335, 5325, 4723, 4697, 4679, 4727, 4699, 4678, 4689, 4715, 4731, 4676, 4689, 4698, 4711, 4711, 4728};
	@RecentlyNonNull
	public static String TAG = decode(564, 579, 4660);
	/**
	 * Shared with InstallTask, which uses it to build the error intent.
	 */
	static final g_2 availability = g_2.i();
	private static final Object lock = new Object();
	@w("ProviderInstaller.lock")
	private static Method installMethod = null;
	@w("ProviderInstaller.lock")
	private static Method updateMethod = null;

	public static void installIfNeeded(@RecentlyNonNull Context context) throws i_2, h_2 {
		u_2.l(context, decode(0, 24, 5301));
		availability.p(context, 11925000);
		synchronized (lock) {
			Context apkContext;
			// Captured before the module load so the fallback report can pass both a start time
			// and an end time.
			long elapsedRealtime = SystemClock.elapsedRealtime();
			try {
				// A DynamiteModule.a_2 failure is only logged, and apkContext is left null so that
				// control moves to the fallback path.
				apkContext = DynamiteModule.e(context, DynamiteModule.e, decode(24, 73, 6986)).b();
			} catch (DynamiteModule.a_2 e) {
				String valueOf = String.valueOf(e.getMessage());
				Log.w(decode(73, 90, 594), valueOf.length() != 0 ? decode(90, 131, 6472).concat(valueOf) : new String(decode(90, 131, 6472)));
				apkContext = null;
			}
			if (apkContext == null) {
				// Second timestamp, taken after the failed load. With a start of 1000 ms and this
				// value at 1250 ms, updateMethod receives 1000 and 1250.
				long elapsedRealtime2 = SystemClock.elapsedRealtime();
				apkContext = k_2.i(context);
				if (apkContext != null) {
					try {
						// Looked up lazily and then reused. Any failure in the lookup or the call
						// is logged and does not stop the install.
						if (updateMethod == null) {
							updateMethod = findMethod(apkContext, decode(131, 191, 5095), decode(191, 209, 6543), new Class[]{Context.class, Long.TYPE, Long.TYPE});
						}
						updateMethod.invoke(null, new Object[]{context, Long.valueOf(elapsedRealtime), Long.valueOf(elapsedRealtime2)});
					} catch (Exception e2) {
						String valueOf2 = String.valueOf(e2.getMessage());
						Log.w(decode(209, 226, 5462), valueOf2.length() != 0 ? decode(226, 258, 1362).concat(valueOf2) : new String(decode(226, 258, 1362)));
					}
				}
				// The method gives up only when both sources return no context. It logs an error
				// first and then throws h_2.
				if (apkContext == null) {
					Log.e(decode(318, 335, 8874), decode(335, 363, 9543));
					throw new h_2(8);
				}
				// Each path passes a different class name to installFrom, which loads that class
				// from apkContext's class loader.
				installFrom(apkContext, context, decode(258, 318, 354));
				return;
			}
			installFrom(apkContext, context, decode(363, 425, 5032));
			return;
		}
	}

	/**
	 * Returns as soon as InstallTask is started, and the result arrives later through
	 * installCallback.
	 */
	public static void installAsync(@RecentlyNonNull Context context, @RecentlyNonNull InstallCallback installCallback) {
		u_2.l(context, decode(425, 449, 8929));
		u_2.l(installCallback, decode(449, 474, 9164));
		u_2.f(decode(474, 505, 3520));
		new InstallTask(context, installCallback).execute(new Void[0]);
	}

	@w("ProviderInstaller.lock")
	private static void installFrom(Context context, Context context2, String str) throws h_2 {
		try {
			if (installMethod == null) {
				// The Method is resolved once and reused by every later call, whatever class name
				// str holds then.
				installMethod = findMethod(context, str, decode(505, 519, 8141), new Class[]{Context.class});
			}
			installMethod.invoke(null, new Object[]{context2});
		} catch (Exception e) {
			// Reflection wraps errors thrown by the target in an InvocationTargetException, so the
			// cause carries the more useful message when one exists.
			Throwable cause = e.getCause();
			String logTag = decode(519, 536, 3911);
			// Logs only when the tag allows level 6, which is Log.ERROR. Every failure still ends
			// in h_2 whether or not it was logged.
			if (Log.isLoggable(logTag, 6)) {
				String message = String.valueOf(cause == null ? e.getMessage() : cause.getMessage());
				String str2 = decode(536, 564, 5357);
				Log.e(logTag, message.length() != 0 ? str2.concat(message) : new String(str2));
			}
			throw new h_2(8);
		}
	}

	/**
	 * Loads the named class through the context's class loader and returns its public method with
	 * the given parameter types. Throws if the class or the method is absent.
	 */
	private static Method findMethod(Context context, String str, String str2, Class[] clsArr) throws ClassNotFoundException, NoSuchMethodException {
		return context.getClassLoader().loadClass(str).getMethod(str2, clsArr);
	}
	
	/**
	 * Rebuilds a string by XORing encodedChars from start (inclusive) to end (exclusive) with key.
	 */
	private static String decode(int start, int end, int key) {
		char[] encodedChars2 = new char[end - start];
		for(int i = 0; i < end - start ; i++)
			encodedChars2[i] = (char)(encodedChars[start + i] ^ key);
		return new String(encodedChars2);
	}
}
