/*
 * Fades a ViewGroup's children out in reverse order on the first update from the ValueAnimator it
 * listens to. Each child gets an ObjectAnimator on a property decoded from stringTable, running
 * from the child's current alpha to 0. The last child starts first, each earlier child starts 18
 * ms later, and all of them play as one AnimatorSet. Because the flag is never reset, an instance
 * plays this only once.
 */
package com.fenrania.module.home.cache

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ChildFadeOutListener(private val view: View, private val interpolator: TimeInterpolator?) :
    ValueAnimator.AnimatorUpdateListener {
    // 记录子 item 的动画状态，只需要播放一次
    private var childAnimStarted = false

    /**
     * Unlike ChildFadeInListener there is no fraction threshold: the very first update frame
     * starts the children.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (childAnimStarted) {
            return
        }
        childAnimStarted = true
        val objectAnimators: MutableList<Animator> = ArrayList(
            (view as ViewGroup).childCount
        ) // 动画集合

        // 子 item 动画，反向播放
        for (i in (view as ViewGroup).childCount - 1 downTo 0) {
            val itemView: View = (view as ViewGroup).getChildAt(i)
            // 从子布局当前的 alpha 开始渐隐
            val alpha = itemView.alpha
            val animator = ObjectAnimator.ofFloat(
                itemView,
                decodeString(9, 14, -12579),
                alpha,
                0f
            )
            if (interpolator != null) animator.setInterpolator(interpolator)
            // The delay is counted from the end to match the downTo loop. With 3 children, i=2
            // gets 0 ms, i=1 gets 18 ms and i=0 gets 36 ms.
            animator.setStartDelay((((view as ViewGroup).childCount - 1 - i) * 18).toLong())
            animator.setDuration(50)
            objectAnimators.add(animator)
        }
        val set = AnimatorSet()
        set.playTogether(objectAnimators)
        set.start()
    }


    private val stringTable =
        shortArrayOf(
            0xC2C7.toShort(), 0xC2C8.toShort(), 0xC2CF.toShort(), 0xC2CB.toShort(),
            0xC2C7.toShort(), 0xC2D2.toShort(), 0xC2CF.toShort(), 0xC2C9.toShort(),
            0xC2C8.toShort(), 0xCEBC.toShort(), 0xCEB1.toShort(), 0xCEAD.toShort(),
            0xCEB5.toShort(), 0xCEBC.toShort(), 0xDE09.toShort(), 0xDE04.toShort(),
            0xDE18.toShort(), 0xDE00.toShort(), 0xDE09.toShort(), 0xDE2B.toShort(),
            0xDE00.toShort(), 0xDE01.toShort(), 0xDE04.toShort(), 0xDE0C.toShort()
        )

    /**
     * Uses the same XOR decoding as the fade-in listener, with its own table and key; the
     * arguments (9, 14) give a 5-character string.
     */
    private fun decodeString(index: Int, end: Int, key: Int): String {
        val chars = CharArray(end - index)
        for (i in 0 until end - index) {
            chars[i] = (stringTable[index + i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
