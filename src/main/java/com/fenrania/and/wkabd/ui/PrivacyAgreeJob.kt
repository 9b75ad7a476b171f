/*
 * Does the deferred startup after the user accepts the consent dialog: after a 100 ms pause it
 * initialises the app and logs two events. PrivacyDialogHolder launches it in the splash's
 * lifecycleScope, so the work is cancelled if that activity is destroyed first.
 */
package com.fenrania.and.wkabd.ui

import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.util2.AppInitializer
import kotlinx.coroutines.delay

/**
 * Only ranges [58, 83) and [83, 104) are decoded, each with its own key, and both are passed to
 * logEventInAppContext.
 */
private val AGREE_STRINGS = shortArrayOf(
    27667, 27665, 27676, 27676, 27728, 27652, 27679, 27728, 27735, 27650, 27669, 27651,
    27653, 27677, 27669, 27735, 27728, 27666, 27669, 27670, 27679, 27650, 27669, 27728, 27735, 27673, 27678,
    27654, 27679, 27675, 27669, 27735, 27728, 27655, 27673, 27652, 27672, 27728, 27667, 27679, 27650, 27679,
    27653, 27652, 27673, 27678, 27669, 27529, 27544, 27544, 27524, 27521, 27531, 27529, 27548, 27521, 27527,
    27526, 22828, 22847, 22828, 22823, 22845, 22806, 22844, 22842, 22828, 22843, 22824, 22830, 22843, 22828,
    22828, 22820, 22828, 22823, 22845, 22806, 22826, 22822, 22844, 22823, 22845, 23863, 23844, 23863, 23868,
    23846, 23821, 23841, 23842, 23870, 23859, 23841, 23866, 23821, 23863, 23850, 23842, 23869, 23841, 23847,
    23840, 23863
)

class PrivacyAgreeJob constructor(private val splash: ActSplash) {
    suspend fun run() {
        delay(100)
        AppInitializer.init(splash.application)
        EventTracker2.instance.logEventInAppContext(decodeMasked(AGREE_STRINGS, 58, 83, 22857))
        EventTracker2.instance.logEventInAppContext(decodeMasked(AGREE_STRINGS, 83, 104, 23890))
    }
}
