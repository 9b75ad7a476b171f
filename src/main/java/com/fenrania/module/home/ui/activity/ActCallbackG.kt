/*
 * Function object that returns the given activity's ViewModelStore, read from the activity each
 * time it is invoked.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActCallbackG(
        private val activity: ComponentActivity
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
