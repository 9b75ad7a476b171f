/*
 * Function object that, when invoked, returns the activity's default ViewModelProvider.Factory,
 * read from the activity on each call.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActCallbackF(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
