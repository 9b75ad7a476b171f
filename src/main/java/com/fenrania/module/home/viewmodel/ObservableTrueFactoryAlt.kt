/*
 * Works like ObservableTrueFactory: each call yields a new ObservableBoolean that starts true.
 */
package com.fenrania.module.home.viewmodel

import androidx.databinding.ObservableBoolean

internal object ObservableTrueFactoryAlt : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean = ObservableBoolean(true)
}
