/*
 * Private lambda that returns a new MutableLiveData, holding no value yet, for VAppAddSection
 * lists.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrania.module.home.entiy.VAppAddSection

private val AddSectionLiveDataFactory: (() -> MutableLiveData<MutableList<VAppAddSection>>) = {
    MutableLiveData()
}
