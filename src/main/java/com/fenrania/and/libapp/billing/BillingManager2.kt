/*
 * A singleton that owns the BillingManager, created with the application and this object as its
 * callback. Purchase loads are split between two SingleLiveEvents: the first load after onReady
 * goes to restoredPurchases, and later loads go to purchases. Purchases that isPurchaseValid
 * rejects are dropped, and an empty result posts nothing.
 */
package com.fenrania.and.libapp.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsResponseListener
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.util2.SingleLiveEvent
import com.fenrania.and.libapp.util2.isPurchaseValid

/**
 * The app's one billing entry point, created when the app starts.
 */
class BillingManager2 private constructor() : BillingManager.PurchaseCallback {

    /**
     * Connects to the store when the app starts; the purchases the store still holds are queried
     * once the connection is up, and reported as restored.
     */
    private val billingHelper = BillingManager(FApp1.getInstance(), this)

    /** Set between the connection coming up and the answer of the first purchase query. */
    private var restoring = false

    /** Purchases that a billing flow just ended with. */
    val purchases = SingleLiveEvent<List<Purchase>>()

    /** Purchases that the store still held when the app connected to it. */
    val restoredPurchases = SingleLiveEvent<List<Purchase>>()

    fun getBillingHelper(): BillingManager? = billingHelper

    /** Asks the store for the subscription plans of these skus. */
    fun querySkuDetails(listener: SkuDetailsResponseListener, skus: List<String> = emptyList()) {
        // Only subscription skus are queried, and the list is passed through unchanged, even when
        // empty.
        billingHelper.querySkuDetails(BillingClient.SkuType.SUBS, skus, listener)
    }

    override fun onReady() {
        // Marks the next onPurchasesLoaded as the answer to the restore query.
        restoring = true
    }

    override fun onPurchasesLoaded(purchases: List<Purchase>?) {
        // A null list becomes an empty one before filtering.
        val valid = purchases.orEmpty().filter(::isPurchaseValid)
        if (restoring) {
            // The flag is cleared even when nothing is valid, so only the first load after each
            // onReady counts as a restore. For example, an empty first answer posts nothing, and
            // the next load goes to purchases.
            restoring = false
            if (valid.isNotEmpty()) restoredPurchases.postValue(valid)
        } else if (valid.isNotEmpty()) {
            // postValue delivers on the main thread, so billing callbacks from any thread can post
            // here.
            this.purchases.postValue(valid)
        }
    }

    companion object {
        @Volatile
        private var instance: BillingManager2? = null

        @JvmStatic
        fun getInstance(): BillingManager2 =
            instance ?: synchronized(this) { instance ?: BillingManager2().also { instance = it } }
    }
}
