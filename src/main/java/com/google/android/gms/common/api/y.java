/*
 * Unsupported-operation exception that carries a Feature. Its message is an 8-character prefix
 * built by $, followed by String.valueOf of the feature, so a null feature prints as "null".
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class y extends UnsupportedOperationException {
    private final Feature zza;

    @com.google.android.gms.common.annotation.a_2
    public y(@RecentlyNonNull Feature feature) {
        this.zza = feature;
    }

    @Override // java.lang.Throwable
    @RecentlyNonNull
    public String getMessage() {
        String featureText = String.valueOf(this.zza);
        // The capacity adds 8 for the prefix so the builder need not grow.
        StringBuilder sb = new StringBuilder(featureText.length() + 8);
        sb.append($(0, 8, 10738));
        sb.append(featureText);
        return sb.toString();
    }

    /**
     * Returns the chars at [start, end) of $, each XORed with key; $(0, 8, 10738) reads all 8
     * entries.
     */
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        int index = 0;
        while (index < end - start) {
            chars[index] = (char)($[start + index] ^ key);
            ++index;
        }
        return new String(chars);
    }

    private static short[] $ = {10687, 10651, 10625, 10625, 10651, 10652, 10645, 10706};
}
