/*
 * Private lambda that returns a new MutableLiveData, with no initial value, typed for
 * EntityVAppInfo lists.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrania.and.libapp.entiy.EntityVAppInfo

private val AppInfoLiveDataFactory2: (() -> MutableLiveData<MutableList<EntityVAppInfo>>) = {
    MutableLiveData<MutableList<EntityVAppInfo>>()
}
