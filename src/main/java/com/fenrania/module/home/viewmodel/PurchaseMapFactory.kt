/*
 * Each call creates a separate SingleLiveEvent that carries maps from a Boolean key to a billing
 * Purchase.
 */
package com.fenrania.module.home.viewmodel

import com.android.billingclient.api.Purchase
import com.fenrania.and.libapp.util2.SingleLiveEvent

internal object PurchaseMapFactory : () -> SingleLiveEvent<Map<Boolean, Purchase>> {
        override operator fun invoke(): SingleLiveEvent<Map<Boolean, Purchase>> = SingleLiveEvent()

}
