/*
 * Each call returns a new MutableLiveData of Any, holding no value yet.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData

internal object ObjectLiveDataFactory : () -> MutableLiveData<Any> {
        override operator fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
