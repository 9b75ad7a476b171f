/*
 * Gives one shared tracker that forwards events to the EventTrackerImpl in iAnalysis; each method
 * just picks a Context and passes the event ID with a parameter map or a label.
 */
package com.fenrania.and.libapp.analytics

import android.content.Context
import cn.renlenor.fcore.app.FAppBase
import com.fenrania.and.libapp.app.FApp1

class EventTracker2 {
    companion object {
        /**
         * Synchronized lazy init builds a single instance on first access, even when several
         * threads reach it at once.
         */
        val instance: EventTracker2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EventTracker2()
        }
    }

    val iAnalysis: EventTracker = EventTrackerImpl()

    fun logEvent(
        context: Context = FApp1.getInstance(),
        eventID: String,
        map: Map<String, String>? = null) {
        iAnalysis.logEventWithParams(context, eventID, map)
    }

    /**
     * Same as logEvent except that the default Context is FAppBase.mInstance.
     */
    fun logEventInBaseContext(
        context: Context = FAppBase.mInstance,
        eventID: String,
        map: Map<String, String>? = null) {
        iAnalysis.logEventWithParams(context, eventID, map)
    }

    /**
     * Takes no Context and always uses FApp1.getInstance().
     */
    fun logEventInAppContext(
        eventID: String,
        map: Map<String, String>? = null) {
        iAnalysis.logEventWithParams(FApp1.getInstance(), eventID, map)
    }

    fun logEventLabel(
        context: Context = FApp1.getInstance(),
        eventID: String,
        label: String? = null) {
        iAnalysis.logEventWithLabel(context, eventID, label)
    }
}
