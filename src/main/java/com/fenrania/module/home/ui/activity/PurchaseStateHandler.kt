/*
 * Relays a nullable map from Boolean to billing Purchase, unchanged, into the activity's restore
 * result handling.
 */
package com.fenrania.module.home.ui.activity

import com.android.billingclient.api.Purchase

internal class PurchaseStateHandler(private val vip: AcVip) : (Map<Boolean, Purchase>?) -> Unit {
    override fun invoke(purchaseMap: Map<Boolean, Purchase>?) {
        vip.handleRestoreResult(purchaseMap)
    }
}
