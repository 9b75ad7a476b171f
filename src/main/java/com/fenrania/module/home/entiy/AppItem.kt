package com.fenrania.module.home.entiy

/**
 * VIP 商品列表
 */
data class AppItem(val goods: MutableList<VipGoods>?) {
    /** 一个订阅商品 */
    data class VipGoods(val sku: String?, val price: String?, var selected: Boolean = false)
}
