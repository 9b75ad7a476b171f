/*
 * Passes each possibly null AppItem it receives straight to the activity's goods list update.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.entiy.AppItem

internal class ProductListHandler(private val vip: AcVip) : (AppItem?) -> Unit {
    override fun invoke(goods: AppItem?) {
        vip.updateGoodsList(goods)
    }
}
