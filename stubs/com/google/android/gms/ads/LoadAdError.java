/* Stand-in for the ads SDK's load error (play-services-ads): an AdError with its response info. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the ads service answers with when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Keeps no response info, unlike the SDK.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
