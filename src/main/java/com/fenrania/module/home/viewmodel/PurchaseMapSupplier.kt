/*
 * Each invocation creates a new SingleLiveEvent, typed to carry maps from Boolean keys to Purchase
 * objects.
 */
package com.fenrania.module.home.viewmodel

import com.android.billingclient.api.Purchase
import com.fenrania.and.libapp.util2.SingleLiveEvent

internal object PurchaseMapSupplier : () -> SingleLiveEvent<Map<Boolean, Purchase>> {
    override fun invoke(): SingleLiveEvent<Map<Boolean, Purchase>> = SingleLiveEvent()
}
