/*
 * Hands a nullable Boolean-to-String map to the activity's payment result handling.
 */
package com.fenrania.module.home.ui.activity

internal class PurchaseMessageHandler(private val vip: AcVip) : (Map<Boolean, String>?) -> Unit {
    override fun invoke(messageMap: Map<Boolean, String>?) {
        vip.handlePayResult(messageMap)
    }
}
