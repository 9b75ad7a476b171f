/*
 * Exception carrying a Status. Its message joins three parts: the code from m2(), a two-char
 * separator decoded from the table, and the text from n2(), or an empty string when that text is
 * null.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.NonNull;

public class ApiException extends Exception {
    private static short[] $ = {3057, 3051};
    @Deprecated
    @RecentlyNonNull
    protected final Status mStatus;

    public ApiException(@RecentlyNonNull Status status) {
        // Example: code 7 with null text gives "7" followed only by the separator.
        super(String.valueOf(status.m2()).concat($(0, 2, 3019)).concat(status.n2() != null ? status.n2() : ""));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return this.mStatus.m2();
    }

    @Deprecated
    @RecentlyNullable
    public String getStatusMessage() {
        return this.mStatus.n2();
    }

    @NonNull
    public Status getStatus() {
        return this.mStatus;
    }

    private static String $(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; i3++) {
            cs[i3] = (char) ($[i + i3] ^ i2);
        }
        return new String(cs);
    }
}
