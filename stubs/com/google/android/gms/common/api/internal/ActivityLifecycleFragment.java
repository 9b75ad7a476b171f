/*
 * Part of the LifecycleCallback stand-in (play-services-basement keeps these in a headless
 * fragment): one activity's callbacks, told through the application's activity lifecycle
 * callbacks when that activity stops, and dropped when it is destroyed.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

final class ActivityLifecycleFragment implements LifecycleFragment, Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, ActivityLifecycleFragment> sFragments = new WeakHashMap<>();

    private final Activity activity;
    private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();

    private ActivityLifecycleFragment(Activity activity) {
        this.activity = activity;
    }

    static synchronized ActivityLifecycleFragment of(Activity activity) {
        ActivityLifecycleFragment fragment = sFragments.get(activity);
        if (fragment == null) {
            fragment = new ActivityLifecycleFragment(activity);
            sFragments.put(activity, fragment);
            activity.getApplication().registerActivityLifecycleCallbacks(fragment);
        }
        return fragment;
    }

    @Override
    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> callbackClass) {
        return callbackClass.cast(callbacks.get(key));
    }

    @Override
    public synchronized void addCallback(String key, LifecycleCallback callback) {
        // A second callback under a key already held replaces the first here; the Play services
        // fragment throws IllegalArgumentException for a tag already added.
        callbacks.put(key, callback);
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (a != activity) return;
        LifecycleCallback[] toTell;
        synchronized (this) {
            toTell = callbacks.values().toArray(new LifecycleCallback[0]);
        }
        for (LifecycleCallback callback : toTell) callback.onStop();
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a != activity) return;
        // Callbacks get no onDestroy when the activity goes, unlike in the Play services fragment;
        // only onStop is passed on.
        a.getApplication().unregisterActivityLifecycleCallbacks(this);
        synchronized (ActivityLifecycleFragment.class) {
            sFragments.remove(a);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
