/*
 * Exception built from a Status; getResolution returns the status's l2() PendingIntent, and
 * startResolutionForResult passes the activity and request code to the status's s2().
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.RecentlyNonNull;

public class q extends b_2 {
    public q(@RecentlyNonNull Status status) {
        super(status);
    }

    @RecentlyNonNull
    public PendingIntent getResolution() {
        return getStatus().l2();
    }

    /**
     * Any IntentSender.SendIntentException thrown by s2 propagates to the caller.
     */
    public void startResolutionForResult(@RecentlyNonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        getStatus().s2(activity, requestCode);
    }
}
