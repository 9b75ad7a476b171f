package com.fenrania.module.home.ui.activity

import com.android.billingclient.api.Purchase

/**
 * Null maps are passed through unchanged; the activity's handler decides what they mean.
 */
internal class PurchaseUpdateHandler(private val receiver: AcWebview) : (Map<Boolean, Purchase>?) -> Unit {
    override fun invoke(purchases: Map<Boolean, Purchase>?) {
        AcWebview.handlePurchases(receiver, purchases)
    }
}
