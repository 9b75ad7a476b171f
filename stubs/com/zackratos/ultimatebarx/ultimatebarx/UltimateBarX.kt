/* Stand-in for UltimateBarX's navigation-bar call (not served): sets the window's navigation bar colour and light style. */
package com.zackratos.ultimatebarx.ultimatebarx

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

fun FragmentActivity.navigationBar(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    // fitWindow is ignored here, while UltimateBarX uses it to decide whether content is laid out
    // under the bar.
    window.navigationBarColor = config.color
    if (config.light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}
