package com.fenrania.and.libapp.util2

import com.android.billingclient.api.Purchase

/**
 * A purchase counts only once the store reports it as paid; a pending one does not.
 */
fun isPurchaseValid(purchase: Purchase): Boolean =
    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
