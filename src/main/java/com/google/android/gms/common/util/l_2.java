package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * Checks device form factors through system features and the screen configuration. Results are
 * cached after the first check.
 */
@com.google.android.gms.common.annotation.a_2
public final class l_2 {

	/**
	 * Each Boolean below caches one check; null means it has not run yet. The first answer is kept
	 * for the life of the process, whatever Context or PackageManager is passed later.
	 */
	@Nullable
	private static Boolean a;
	@Nullable
	private static Boolean b;

	@Nullable
	private static Boolean c;
	@Nullable
	private static Boolean d;
	@Nullable
	private static Boolean e;
	@Nullable
	private static Boolean f;
	@Nullable
	private static Boolean g;
	@Nullable
	private static Boolean h;

    private static short[] $ = {515, 524, 518, 528, 525, 523, 518, 588, 522, 515, 528, 518, 533, 515, 528, 519, 588, 534, 539, 530, 519, 588, 515, 535, 534, 525, 527, 525, 534, 523, 532, 519, 1985, 1997, 1999, 1932, 1989, 1997, 1997, 1989, 1998, 1991, 1932, 1987, 1996, 1990, 2000, 1997, 1995, 1990, 1932, 1988, 1991, 1987, 2006, 2007, 2000, 1991, 1932, 2001, 1991, 2000, 2004, 1995, 1985, 1991, 2001, 2045, 2007, 2002, 1990, 1987, 2006, 1991, 2000, 9078, 9083, 9019, 9074, 9082, 9082, 9074, 9081, 9072, 9019, 9062, 9072, 9063, 9059, 9084, 9078, 9072, 9062, 6308, 6312, 6314, 6377, 6304, 6312, 6312, 6304, 6315, 6306, 6377, 6310, 6313, 6307, 6325, 6312, 6318, 6307, 6377, 6323, 6321, 2304, 2319, 2309, 2323, 2318, 2312, 2309, 2383, 2313, 2304, 2323, 2309, 2326, 2304, 2323, 2308, 2383, 2325, 2328, 2321, 2308, 2383, 2325, 2308, 2317, 2308, 2327, 2312, 2322, 2312, 2318, 2319, 169, 166, 172, 186, 167, 161, 172, 230, 187, 167, 174, 188, 191, 169, 186, 173, 230, 164, 173, 169, 166, 170, 169, 171, 163, 6958, 6952, 6974, 6953, 3485, 3474, 3480, 3470, 3475, 3477, 3480, 3538, 3476, 3485, 3470, 3480, 3467, 3485, 3470, 3481, 3538, 3464, 3461, 3468, 3481, 3538, 3467, 3485, 3464, 3487, 3476, 1547, 1542, 1606, 1551, 1543, 1543, 1551, 1540, 1549, 7039, 7024, 7034, 7020, 7025, 7031, 7034, 6960, 7030, 7039, 7020, 7034, 7017, 7039, 7020, 7035, 6960, 7018, 7015, 7022, 7035, 6960, 7031, 7025, 7018, 7802, 7797, 7807, 7785, 7796, 7794, 7807, 7733, 7795, 7802, 7785, 7807, 7788, 7802, 7785, 7806, 7733, 7791, 7778, 7787, 7806, 7733, 7806, 7798, 7801, 7806, 7807, 7807, 7806, 7807};

	private l_2() {
		// Utility class
	}

	/**
	 * Returns the result of {@link #b(PackageManager)} for the context's package manager.
	 *
	 * @param context A {@link Context}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean a(@RecentlyNonNull Context context) {
		return b(context.getPackageManager());
	}

	/**
	 * Returns whether the platform version check passes and the package manager reports the
	 * checked system feature.
	 *
	 * @param pm A {@link PackageManager}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean b(@RecentlyNonNull PackageManager pm) {
		// The first PackageManager passed decides the cached result for every later call.
		if (g == null) {
			g = (v.n())
					&& pm.hasSystemFeature($(0, 32, 610));
		}
		return g;
	}

	/**
	 * Returns whether the package manager reports both checked system features.
	 *
	 * @param context A {@link Context}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean d(@RecentlyNonNull Context context) {
		if (e == null) {
			PackageManager pm = context.getPackageManager();
			e = pm.hasSystemFeature($(32, 75, 1954)) && pm
					.hasSystemFeature($(75, 93, 8981));
		}
		return e;
	}

	/**
	 * Returns the result of {@link #m(Context)}.
	 *
	 * @param context A {@link Context}
	 */
	@TargetApi(21)
	@com.google.android.gms.common.annotation.a_2
	public static boolean e(@RecentlyNonNull Context context) {
		return m(context);
	}

	/**
	 * Returns whether the screen is larger than SCREENLAYOUT_SIZE_LARGE, or at most that size
	 * with a smallest width of at least 600dp.
	 *
	 * @param resources A {@link Resources}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean f(@RecentlyNonNull Resources resources) {
		if (resources == null) {
			return false;
		}

		// The first Resources passed fixes the answer, so later configuration changes are not
		// reflected.
		if (a == null) {
			int minimalScreensize = Configuration.SCREENLAYOUT_SIZE_LARGE;
			// Screen sizes above LARGE, for example XLARGE, count as true without reading the
			// width.
			if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					> minimalScreensize) {
				a = true;
			} else {
				// Since a is always set once this branch runs, b is computed at most once and only
				// serves to set a.
				if (b == null) {
					Configuration config = resources.getConfiguration();
					// A LARGE-or-smaller layout counts only if its smallest width is at least
					// 600dp; for example 599dp gives false.
					b = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
							<= minimalScreensize) && config.smallestScreenWidthDp >= 600;
				}
				a = b;
			}
		}
		return a;
	}

	/**
	 * Returns the result of {@link #h(PackageManager)} for the context's package manager.
	 *
	 * @param context A {@link Context}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean g(@RecentlyNonNull Context context) {
		return h(context.getPackageManager());
	}

	/**
	 * Returns whether the package manager reports any of the three checked system features.
	 *
	 * @param pm A {@link PackageManager}
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean h(@RecentlyNonNull PackageManager pm) {
		if (h == null) {
			h =
					(pm.hasSystemFeature($(93, 114, 6343)) || pm
							.hasSystemFeature($(114, 146, 2401)) || pm
							.hasSystemFeature($(146, 171, 200)));
		}
		return h;
	}

	@com.google.android.gms.common.annotation.a_2
	public static boolean i() {
		// This read has no effect on the result and only touches k_2.a.
		int ignored = com.google.android.gms.common.k_2.a;
		// The constant comes first, so the comparison stays false instead of throwing if
		// Build.TYPE is null.
		return $(171, 175, 7003).equals(Build.TYPE);
	}

	/**
	 * Returns the result of {@link #k(PackageManager)} for the context's package manager.
	 *
	 * @param context A {@link Context}
	 */
	@TargetApi(20)
	@com.google.android.gms.common.annotation.a_2
	public static boolean j(@RecentlyNonNull Context context) {
		return k(context.getPackageManager());
	}

	@TargetApi(20)
	@com.google.android.gms.common.annotation.a_2
	public static boolean k(@RecentlyNonNull PackageManager pm) {
		if (c == null) {
			// The version check comes first, so on versions failing v.i() the feature query is
			// skipped and false is cached.
			c = (v.i()) && pm
					.hasSystemFeature($(175, 202, 3580));
		}
		return c;
	}

	/**
	 * Returns whether {@link #j(Context)} holds and, depending on the platform version checks,
	 * {@link #m(Context)} holds as well.
	 *
	 * @param context A {@link Context}
	 */
	@TargetApi(26)
	@com.google.android.gms.common.annotation.a_2
	public static boolean l(@RecentlyNonNull Context context) {
		if (j(context)) {
			// When v.m() holds, the result also requires m to hold and v.n() to fail; otherwise j
			// alone decides.
			if (v.m()) {
				return m(context) && !v.n();
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns whether the platform version check passes and the package manager reports the
	 * checked system feature.
	 *
	 * @param context A {@link Context}
	 */
	@TargetApi(21)
	public static boolean m(@RecentlyNonNull Context context) {
		if (d == null) {
			d =
					v.j() && context.getPackageManager().hasSystemFeature($(202, 211, 1640));
		}
		return d;
	}

	/**
	 * Returns whether the package manager reports either of the two checked system features.
	 *
	 * @param context the calling context.
	 */
	public static boolean n(@RecentlyNonNull Context context) {
		if (f == null) {
			// The second feature is queried only when the first is absent.
			f = context.getPackageManager().hasSystemFeature($(211, 236, 6942))
					|| context.getPackageManager().hasSystemFeature($(236, 266, 7707));
		}
		return f;
	}

	/**
	 * Always returns false.
	 */
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static boolean c(@RecentlyNonNull Context context) {
		return false;
	}

    // Decodes a string stored as XOR-masked characters.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
