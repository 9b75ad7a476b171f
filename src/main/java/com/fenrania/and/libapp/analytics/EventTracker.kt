/*
 * Offers two ways to report an event, with a parameter map or with a single label; both may be
 * null.
 */
package com.fenrania.and.libapp.analytics

import android.content.Context

/**
 * 统计事件上报接口
 */
interface EventTracker {
    fun logEventWithParams(context: Context, eventID: String, map: Map<String, String>?)
    fun logEventWithLabel(context: Context, eventID: String, label: String?)
}
