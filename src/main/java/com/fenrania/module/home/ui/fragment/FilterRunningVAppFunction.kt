/*
 * Function value that forwards a nullable Boolean unchanged to FragHome.filterRunningVApp.
 */
package com.fenrania.module.home.ui.fragment

internal class FilterRunningVAppFunction(private val receiver: FragHome) : (Boolean?) -> Unit {
    override fun invoke(filter: Boolean?) {
        receiver.filterRunningVApp(filter)
    }
}
