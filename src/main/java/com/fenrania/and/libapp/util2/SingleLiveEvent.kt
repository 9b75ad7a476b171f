/*
 * Delivers each value set on this LiveData to observers at most once, so a value already handled
 * is not replayed when an observer subscribes again or becomes active again. setValue raises the
 * shared pending flag before passing the value on. The wrapper that observe installs around each
 * caller's observer forwards a change only if it can atomically clear that flag, so the first
 * wrapper to run after a set consumes the value.
 */
package com.fenrania.and.libapp.util2

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 用来解决 LiveData 数据倒灌的问题
 * 调用要在主线程
 */
class SingleLiveEvent<T>: MutableLiveData<T> {
    constructor() : super()

    /**
     * The LiveData constructor stores this value without going through the overridden setValue, so
     * pending stays false and no observer is called with it.
     */
    constructor(value: T) : super(value)

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            // Warns under TAG because, with several observers, only one of them receives each
            // value.
            Log.w(TAG, decode(43, 114, -12348))
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override  fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun clear() {
        // Goes through the overridden setValue, so observers are called once with null.
        value = null
    }

    companion object {
        // 加密存放的字符串，由 decode 按区间和密钥异或还原
        private val encoded = shortArrayOf(8597, 8585, 8584, 8594, 8645, 8657, 6472, 6403, 6414, 6431, 6409, 6430, 6426, 6409,
                6430, -11896, -11888, -11895, -11902, -11883, -14301, -14290, -14273, -14295, -14274, -14278, -14295,
                -14274, -9829, -9823, -9818, -9809, -9820, -9811, -9852, -9823, -9794, -9811, -9843, -9794, -9811, -9818,
                -9796, -12407, -12367, -12376, -12368, -12371, -12364, -12376, -12383, -12316, -12373, -12378, -12361,
                -12383, -12362, -12366, -12383, -12362, -12361, -12316, -12362, -12383, -12381, -12371, -12361, -12368,
                -12383, -12362, -12383, -12384, -12316, -12378, -12367, -12368, -12316, -12373, -12374, -12376, -12355,
                -12316, -12373, -12374, -12383, -12316, -12365, -12371, -12376, -12376, -12316, -12378, -12383, -12316,
                -12374, -12373, -12368, -12371, -12382, -12371, -12383, -12384, -12316, -12373, -12382, -12316, -12377,
                -12372, -12379, -12374, -12381, -12383, -12361, -12310, 9779, 9737, 9742, 9735, 9740, 9733, 9772, 9737,
                9750, 9733, 9765, 9750, 9733, 9742, 9748)

        /**
         * Declared after encoded so that the array is already initialized when TAG is decoded.
         */
        private val TAG = decode(114, 129, 9824)

        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
