/*
 * Singleton no-argument function that returns a new MutableLiveData for EntityVAppInfo, with no
 * value set, on every call.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal object AppInfoLiveDataFactory : () -> MutableLiveData<EntityVAppInfo> {
    override fun invoke(): MutableLiveData<EntityVAppInfo> = MutableLiveData()
}
