/*
 * Makes a UltimateBarX bar transparent with light content and sets it to fit the window.
 */
package com.fenrania.module.home.ui.activity

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

internal object BarConfigInitializer : (BarConfig) -> Unit {
    override fun invoke(config: BarConfig) {
        config.transparent()
        config.light = true
        config.fitWindow = true
    }
}
