/*
 * Acts as a zero-argument callback that sets the view model's flag state to true on the main
 * thread, inside the activity's lifecycle scope.
 */
package com.fenrania.module.home.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetFlagLauncher(private val activity: ActMain2) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.viewModel.flagState().set(true)
        }
    }
}
