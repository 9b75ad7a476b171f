package com.google.android.gms.common.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

/**
 * Passes its arguments to a precondition check, logs any exception and always returns false.
 */
@com.google.android.gms.common.annotation.a_2
public final class i_2 {

	private static short[] $ = {4006, 4009, 4003, 4021, 4008, 4014, 4003, 4073, 4994, 5006, 5004, 5071, 4992, 5007, 4997, 5011, 5006, 5000, 4997, 5071, 4016, 4021, 4024, 4002, 4029, 4031, 4090, 4339, 4344, 4335, 4344, 4279, 8099, 8104, 8127, 8104, 8113, 8167, 6042, 6059, 6072, 6058, 6065, 6028, 6061, 6064, 6069, 6058, 8268, 8315, 8315, 8294, 8315, 8233, 8296, 8301, 8301, 8288, 8295, 8302, 8233, 8300, 8305, 8298, 8300, 8313, 8317, 8288, 8294, 8295, 8233, 8317, 8294, 8233, 8269, 8315, 8294, 8313, 8267, 8294, 8305, 8232};

	/**
	 * These decoded strings are built at class load and not read by any method shown here.
	 */
	private static final String[] a = {$(0, 8, 4039), $(8, 20, 5089), $(20, 27, 4052), $(27, 32, 4249), $(32, 38, 8137)};

	@com.google.android.gms.common.annotation.a_2
	public static boolean a(@RecentlyNonNull Context context, @RecentlyNonNull Throwable throwable) {
		// Both arguments go through Preconditions.checkNotNull; any exception it throws is logged
		// instead of propagating to the caller.
		try {
			androidx.core.util.Preconditions.checkNotNull(context);
			androidx.core.util.Preconditions.checkNotNull(throwable);
		} catch (Exception e) {
			Log.e($(38, 48, 6105), $(48, 82, 8201), e);
		}
		// The result is false whether or not the checks threw.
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
