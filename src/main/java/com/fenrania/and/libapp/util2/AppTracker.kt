/*
 * Registers itself as a single lifecycle listener on the application. When any activity is
 * created, an event named by its simple class name is logged. A resumed ComponentActivity becomes
 * the current one, and destroying that same activity clears it.
 */
package com.fenrania.and.libapp.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.fenrania.and.libapp.analytics.EventTracker2

/**
 * Follows the app's screens: records the one in front in [CurrentActivityHolder] and logs each
 * screen that opens.
 */
object AppTracker : Application.ActivityLifecycleCallbacks {

    fun attach(app: Application) {
        // Unregistering first means that calling attach again does not register the object twice,
        // which would log every event twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        EventTracker2.instance.logEventInAppContext(activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ComponentActivity) CurrentActivityHolder.instance.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        val holder = CurrentActivityHolder.instance
        // The identity check keeps the destruction of an older activity from clearing a newer one
        // that has already resumed.
        if (holder.currentActivity === activity) holder.currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
