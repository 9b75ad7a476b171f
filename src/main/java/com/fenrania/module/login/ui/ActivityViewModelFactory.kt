/*
 * Hands out the activity's default ViewModel factory through a no-argument function, which reads
 * it from the activity on each call.
 */
package com.fenrania.module.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
