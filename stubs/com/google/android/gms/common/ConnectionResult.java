/*
 * Stand-in for Play services' ConnectionResult (play-services-basement): the error a client's
 * connection failed with.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
