package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A subclass of {@link AdError} which provides specific error codes.
 */
public final class SpecificAdError extends AdError {
    /**
     * Represents an internal error during an ad request.
     */
    public static final int CODE_INTERNAL_ERROR = 0;

    /**
     * Represents an invalid configuration error when making an ad request.
     */
    public static final int CODE_INVALID_REQUEST = 1;

    /**
     * Represents a network-related error during an ad request.
     */
    public static final int CODE_NETWORK_ERROR = 2;

    /**
     * Represents an ad request error due to no fill.
     */
    public static final int CODE_NO_FILL = 3;

    /**
     * No cause can be supplied here, so getCause always returns null for this type.
     */
    public SpecificAdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
        super(code, message, domain);
    }

    @Override
    public int getCode() {
        // Only delegates, so any int passed in is returned unchanged; it is not limited to the
        // CODE_ constants.
        return super.getCode();
    }

    /**
     * Retention annotation for error codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
    }
}
