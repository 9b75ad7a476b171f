/*
 * Registers lifecycle callbacks on the application stored in Utils.sApplication and counts
 * activities that have started and not yet stopped. Each created activity is passed to
 * onActivityCreated. When a real stop brings the count back to zero, the subclass's onAppExit
 * runs. Utils.sApplication must be set before onCreate, and only activities started after onCreate
 * are counted.
 */
package com.ralralor.appcloner.classes.util.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralralor.appcloner.classes.Utils;

/**
 * Watches the clone's activities once created: reports each new activity, and reports the app's
 * exit when its last started activity stops for good (not for a configuration change).
 */
public abstract class OnAppExitListener {
    /**
     * Changed only from lifecycle callbacks, which Android delivers on the main thread.
     */
    private int mStartedActivities;

    protected void onCreate() {
        Utils.sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                OnAppExitListener.this.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedActivities--;
                // Going from one activity to the next starts the new one before stopping the old,
                // so the count stays above zero; a rotation stops with isChangingConfigurations
                // true and does not count as exit.
                if (mStartedActivities == 0 && !activity.isChangingConfigurations()) {
                    onAppExit(activity.getApplicationContext());
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    protected void onActivityCreated(Activity activity) {
    }

    protected abstract void onAppExit(Context context);
}
