/*
 * Logs each event at info level under the EventTracker tag. A null map prints as {} and a null
 * label as empty text.
 */
package com.fenrania.and.libapp.analytics

import android.content.Context
import android.util.Log

/**
 * Writes each event to the log; no analytics service is linked into the app.
 */
class EventTrackerImpl : EventTracker {
    override fun logEventWithParams(context: Context, eventID: String, map: Map<String, String>?) {
        // For example, eventID open with the map {a=1} logs "open {a=1}".
        Log.i(TAG, "$eventID ${map.orEmpty()}")
    }

    override fun logEventWithLabel(context: Context, eventID: String, label: String?) {
        Log.i(TAG, "$eventID ${label.orEmpty()}")
    }

    private companion object {
        const val TAG = "EventTracker"
    }
}
