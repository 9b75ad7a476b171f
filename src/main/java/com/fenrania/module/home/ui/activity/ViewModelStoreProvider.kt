/*
 * Returns the activity's ViewModelStore, read when invoked rather than when this object is
 * constructed.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
