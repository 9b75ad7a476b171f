/*
 * Gives access to the activity's ViewModelStore through a no-argument function, read from the
 * activity on each call.
 */
package com.fenrania.module.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
