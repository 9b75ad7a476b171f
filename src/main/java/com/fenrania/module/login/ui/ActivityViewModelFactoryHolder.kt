/*
 * Supplies the activity's default ViewModel factory as a no-argument function, fetched from the
 * activity every time it is invoked.
 */
package com.fenrania.module.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryHolder(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
