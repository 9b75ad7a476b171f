/*
 * Initialises the Mobile Ads SDK with the application and ignores its completion callback.
 */
package com.fenrania.and.libapp.util2

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * Starts what may only run once the user agreed to the privacy terms: the ads SDK.
 */
object AppInitializer {
    fun init(app: Application) {
        MobileAds.initialize(app) {}
    }
}
