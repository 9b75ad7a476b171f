/*
 * Returns the activity's default ViewModelProvider.Factory, read at each call rather than when
 * this object is constructed.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
