/* Stand-in for the ads SDK's parcel form of an AdError (play-services-ads): the error's fields. */
package com.google.android.gms.internal.ads;

public final class AdErrorInfo {
    public final int code;
    public final String message, domain;
    public final AdErrorInfo cause;

    public AdErrorInfo(int code, String message, String domain, AdErrorInfo cause, Object binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
