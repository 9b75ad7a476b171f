/*
 * Passes a Boolean-keyed map of purchases, which may be null, on to AcWebview.handlePurchases for
 * the held activity.
 */
package com.fenrania.module.home.ui.activity

import com.android.billingclient.api.Purchase

internal class PurchaseRestoreHandler(private val receiver: AcWebview) : (Map<Boolean, Purchase>?) -> Unit {
    override fun invoke(purchases: Map<Boolean, Purchase>?) {
        AcWebview.handlePurchases(receiver, purchases)
    }
}
