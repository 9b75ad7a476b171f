/*
 * Observes a LiveData for the owner's lifecycle and passes each value, possibly null, to block.
 */
package cn.renlenor.fcore.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * @Description LiveData数据的监听
 */

fun <T, L : LiveData<out T>> LifecycleOwner.observeLiveData(
    liveData: L,
    block: (T?) -> Unit,
) {
    liveData.observe(this) { value ->
        block(value)
    }
}
