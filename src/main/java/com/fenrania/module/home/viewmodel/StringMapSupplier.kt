/*
 * Each invocation creates a new SingleLiveEvent, typed for maps from Boolean to String.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.util2.SingleLiveEvent

internal object StringMapSupplier : () -> SingleLiveEvent<Map<Boolean, String>> {
    override fun invoke(): SingleLiveEvent<Map<Boolean, String>> = SingleLiveEvent()
}
