package com.google.android.gms.auth.h;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.auth.c0;
import com.google.android.gms.internal.auth.m0;

/**
 * Static entry point that creates c_2 clients and holds the API definition they share.
 */
public class a_2 {
	private static short[] $ = {3801, 3809, 3836, 3813, 3791, 3821, 3821, 3809, 3835, 3808, 3834, 3744, 3791, 3806, 3783};

	/**
	 * Only static members; never instantiated.
	 */
	private a_2() {}

	/**
	 * Creates a {@link c_2} for the specified activity.
	 *
	 * @return A configured {@link c_2} instance.
	 */
	public static c_2 a(@NonNull final Activity context) {
		return new c_2(context);
	}

	/**
	 * Creates a {@link c_2} for the specified context.
	 *
	 * @return Configured {@link c_2} instance.
	 */
	public static c_2 b(@NonNull final Context context) {
		return new c_2(context);
	}

	/**
	 * Key the API definition uses to find its m0 client.
	 */
	private static final com.google.android.gms.common.api.a_2.g_2<m0> a = new com.google.android.gms.common.api.a_2.g_2<>();

	/**
	 * Builder that creates the m0 client for this API.
	 */
	private static final com.google.android.gms.common.api.a_2.a_3<m0, com.google.android.gms.common.api.a_2.d_2.d_3> b = new i_2();

	/**
	 * Both the key and builder must be initialized before this line, since field initializers run
	 * in textual order.
	 */
	public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> c = new com.google.android.gms.common.api.a_2<>($(0, 15, 3726), a_2.b, a_2.a);
	@Deprecated
	public static final b_2 d = new c0();

	// Decodes a slice of the XOR-encoded table with the given key.
	private static String $(final int start, final int end, final int key) {
		final char chars[] = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) ($[start + i] ^ key);
		}
		return new String(chars);
	}
}
