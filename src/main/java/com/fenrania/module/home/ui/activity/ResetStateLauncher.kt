/*
 * Acts as a zero-argument callback that, when invoked, launches a main-thread coroutine in the
 * activity's lifecycle scope to show the home view.
 */
package com.fenrania.module.home.ui.activity

import androidx.lifecycle.lifecycleScope
import com.fenrania.module.home.cache.showHomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResetStateLauncher(private val activity: ActMain2) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            showHomeView()
        }
    }
}
