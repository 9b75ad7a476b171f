/* Stand-in for UltimateBarX's bar options (com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig), which no registry serves. */
package com.zackratos.ultimatebarx.ultimatebarx.bean

import android.graphics.Color

class BarConfig {
    var color: Int = Color.BLACK
    var light: Boolean = false
    var fitWindow: Boolean = true

    fun transparent(): BarConfig = apply { color = Color.TRANSPARENT }
}
