/*
 * Holds a fixed list of sections and, on update, sets it as the LiveData's current value,
 * replacing whatever was there.
 */
package com.fenrania.module.home.repository.repo

import androidx.lifecycle.MutableLiveData
import com.fenrania.module.home.entiy.VAppAddSection

internal class HeadDataUpdater(
    private val headData: MutableLiveData<List<VAppAddSection>>,
    private val head: List<VAppAddSection>
) {

    fun update(
    ) {
        headData.value = head
    }
}
