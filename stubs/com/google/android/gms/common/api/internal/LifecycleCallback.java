/*
 * Stand-in for Play services' LifecycleCallback (play-services-basement), the members called: a
 * callback tied to one activity through that activity's LifecycleFragment, told when it stops.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleCallback {
    protected final LifecycleFragment mLifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        mLifecycleFragment = fragment;
    }

    /** The activity's fragment, made on first use. */
    public static LifecycleFragment getFragment(Activity activity) {
        return ActivityLifecycleFragment.of(activity);
    }

    public void onStop() {
    }
}
