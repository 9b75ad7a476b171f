/*
 * Exposes the activity's ViewModelStore as a no-argument function, fetched from the activity each
 * time it is invoked.
 */
package com.fenrania.module.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreHolder(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
