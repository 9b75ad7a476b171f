/*
 * Each call returns a new MutableLiveData of Boolean whose initial value is already true.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData

internal object TrueLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
}
