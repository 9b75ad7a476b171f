/*
 * Function value that passes a nullable AppListState, unchecked, to
 * FragHome.updateInstallAppListAdapter.
 */
package com.fenrania.module.home.ui.fragment

import com.fenrania.and.libapp.entiy.AppListState

internal class UpdateInstallAppListFunction(private val receiver: FragHome) : (AppListState?) -> Unit {
    override fun invoke(state: AppListState?) {
        receiver.updateInstallAppListAdapter(state)
    }
}
