/*
 * Reveals a ViewGroup's children one after another once the ValueAnimator it listens to passes
 * 0.618 of its progress. On the first qualifying frame it builds one ObjectAnimator per child,
 * animating from 0 to 1 on a property whose name is decoded from stringTable. The children are
 * staggered by 18 ms and played together, and later frames do nothing. The view must be a
 * ViewGroup, or the cast throws.
 */
package com.fenrania.module.home.cache

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ChildFadeInListener(private val view: View, private val interpolator: TimeInterpolator?) :
    ValueAnimator.AnimatorUpdateListener {
    private var childAnimStarted = false //子 item 的动画只需要播放一次

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The flag is set before the animators are built, so the later update callbacks cannot
        // start a second set; it is never reset, so a reused listener will not replay. With 4
        // children the delays are 0, 18, 36 and 54 ms, and the last child finishes at 104 ms.
        if (!childAnimStarted && animation.animatedFraction > 0.618f) {
            childAnimStarted = true
            val objectAnimators: MutableList<Animator> = ArrayList(
                (view as ViewGroup).childCount
            )
            for (i in 0 until (view as ViewGroup).childCount) {
                val animator = ObjectAnimator.ofFloat(
                    (view as ViewGroup).getChildAt(i),
                    decodeString(9, 14, -13191),
                    0f,
                    1f
                )
                if (interpolator != null) animator.setInterpolator(interpolator)
                animator.setStartDelay((i * 18).toLong())
                animator.setDuration(50)
                objectAnimators.add(animator)
            }
            val set = AnimatorSet()
            set.playTogether(objectAnimators)
            set.start()
        }
    }


    private val stringTable =
        shortArrayOf(
            0xF919.toShort(), 0xF916.toShort(), 0xF911.toShort(), 0xF915.toShort(),
            0xF919.toShort(), 0xF90C.toShort(), 0xF911.toShort(), 0xF917.toShort(),
            0xF916.toShort(), 0xCC18.toShort(), 0xCC15.toShort(), 0xCC09.toShort(),
            0xCC11.toShort(), 0xCC18.toShort(), 0xD127.toShort(), 0xD12A.toShort(),
            0xD136.toShort(), 0xD12E.toShort(), 0xD127.toShort(), 0xD105.toShort(),
            0xD12E.toShort(), 0xD12F.toShort(), 0xD12A.toShort(), 0xD122.toShort()
        )

    /**
     * XORs each short from index up to end (exclusive) with key and keeps the low 16 bits as a
     * char, so the arguments (9, 14) produce 5 characters.
     */
    private fun decodeString(index: Int, end: Int, key: Int): String {
        val chars = CharArray(end - index)
        for (i in 0 until end - index) {
            chars[i] = (stringTable[index + i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
