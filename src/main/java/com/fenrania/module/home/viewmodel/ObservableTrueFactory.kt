/*
 * Returns a new ObservableBoolean that starts as true on each invocation.
 */
package com.fenrania.module.home.viewmodel

import androidx.databinding.ObservableBoolean

internal object ObservableTrueFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean = ObservableBoolean(true)
}
