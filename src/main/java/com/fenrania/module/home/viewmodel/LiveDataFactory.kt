/*
 * Each call returns a new, empty MutableLiveData for app-entity lists.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrania.and.libapp.entiy.EntityVAppInfo

val LIVE_DATA_FACTORY = { MutableLiveData<ArrayList<EntityVAppInfo>>() }
