package com.fenrania.module.home.entiy

/**
 * VIP 商品列表与会员权益说明
 */
data class AppItem(val goods: List<VipGoods>?, val descs: List<VipDesc>? = null) {
    /** 一个订阅商品；限时商品带角标与倒计时秒数 */
    data class VipGoods(
        val title: String?,
        val price: String? = null,
        val introductoryPrice: String? = null,
        val sku: String?,
        var selected: Boolean = false,
        val nowPrice: String? = price,
        val beforePrice: String? = introductoryPrice,
        val submitTip: String? = "",
        val limitTag: String? = null,
        val limitTagType: Int = 0,
        val timerType: Int = 0,
        val countdownSeconds: Int? = null,
    )

    /** 一条会员权益 */
    data class VipDesc(val text: String?)
}
