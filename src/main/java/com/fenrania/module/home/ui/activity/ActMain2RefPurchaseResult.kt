/*
 * A callback that passes each nullable map of Boolean to Purchase straight to the activity's
 * onPurchaseResult.
 */
package com.fenrania.module.home.ui.activity

import com.android.billingclient.api.Purchase

class ActMain2RefPurchaseResult(
  private val receiver: ActMain2,
) : (Map<Boolean, Purchase>?) -> Unit {
  override fun invoke(p1: Map<Boolean, Purchase>?) {
    receiver.onPurchaseResult(p1)
  }

}
