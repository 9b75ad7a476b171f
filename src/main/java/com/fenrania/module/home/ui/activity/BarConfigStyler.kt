/*
 * Styles an UltimateBarX BarConfig as transparent with light set, and can be passed wherever a
 * (BarConfig) -> Unit is expected.
 */
package com.fenrania.module.home.ui.activity

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

internal object BarConfigStyler : (BarConfig) -> Unit {
    override fun invoke(config: BarConfig) {
        config.transparent()
        config.light = true
    }
}
