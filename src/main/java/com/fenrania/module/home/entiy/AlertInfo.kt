package com.fenrania.module.home.entiy

/**
 * 服务器下发的首页提示：标题、内容与跳转地址；限时优惠带倒计时秒数
 */
data class AlertInfo(val title: String?, val content: String?, val url: String?, val countdownSeconds: Int? = null)
