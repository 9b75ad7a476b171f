package com.fenrania.and.libapp.billing

/**
 * The app's one billing entry point, created when the app starts.
 */
class BillingManager2 private constructor() {
    companion object {
        @Volatile
        private var instance: BillingManager2? = null

        @JvmStatic
        fun getInstance(): BillingManager2 =
            instance ?: synchronized(this) { instance ?: BillingManager2().also { instance = it } }
    }
}
