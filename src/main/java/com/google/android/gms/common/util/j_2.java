package com.google.android.gms.common.util;

import android.database.CharArrayBuffer;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.io.ByteArrayOutputStream;

/**
 * Buffer and Bitmap related utility functions.
 */
@com.google.android.gms.common.annotation.a_2
public final class j_2 {

	/**
	 * Copies a String to a provided CharArrayBuffer.
	 *
	 * @param value The String to copy into the given CharArrayBuffer.
	 * @param dest  The CharArrayBuffer to hold the copied String.
	 */
	@com.google.android.gms.common.annotation.a_2
	public static void a(@Nullable String value, @RecentlyNonNull CharArrayBuffer dest) {
		// For null or empty input only sizeCopied is reset to 0; the old contents of data stay in
		// place.
		if (TextUtils.isEmpty(value)) {
			dest.sizeCopied = 0;
		} else {
			char[] src = dest.data;
			// The array is replaced only when it is missing or too short, so a larger existing
			// array is reused and characters past sizeCopied are left as they were.
			if (src == null || (src.length < value.length())) {
				dest.data = value.toCharArray();
			} else {
				value.getChars(0, value.length(), dest.data, 0);
			}
			dest.sizeCopied = value.length();
		}
	}

	/**
	 * Returns a byte[] that is the result of compressing the provided bitmap in a JPEG formatted
	 * encoding with 100% quality.
	 *
	 * @param source The bitmap to be encoded.
	 * @return A byte[] that contains the encoded bitmap data.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static byte[] b(@RecentlyNonNull Bitmap source) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting, giving the largest output.
		source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		return outputStream.toByteArray();
	}
}
