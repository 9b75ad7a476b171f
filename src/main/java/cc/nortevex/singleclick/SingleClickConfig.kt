package cc.nortevex.singleclick

/**
 * 防连点的全局配置
 */
object SingleClickConfig {
    /** 默认点击间隔，单位 ms */
    fun defaultInterval() = 500
}
