/*
 * Forwards a possibly null AlertInfo unchanged to the activity's VIP guide display.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.entiy.AlertInfo

internal class OrderDetailHandler(private val vip: AcVip) : (AlertInfo?) -> Unit {
    override fun invoke(alertInfo: AlertInfo?) {
        vip.showVipGuide(alertInfo)
    }
}
