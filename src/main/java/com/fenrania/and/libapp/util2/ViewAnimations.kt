/*
 * Starts view animations on a given View: animator-based scaling, resource animations, centred
 * scaling, a horizontal shake and a downward slide. The scale animators' property names are
 * rebuilt by decode from a fixed XOR table.
 */
package com.fenrania.and.libapp.util2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Matrix
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object ViewAnimations {
    private fun scaleView(view: View, scale: Float) {
        val matrix = Matrix()
        // Pivot is half the measured size by integer division, e.g. a 201×100 view scales about
        // (100, 50).
        matrix.setScale(scale, scale, (view.measuredWidth / 2).toFloat(), (view.measuredHeight / 2).toFloat())
    }

    fun animateScale(view: View?, scale: Float, duration: Long) {
        // Both animators run from 1 to scale whatever the view's current scale; their property
        // names come from table slices 0–6 and 6–12 with different keys.
        val animatorScaleX = ObjectAnimator.ofFloat(view, decode(0, 6, 6697), *floatArrayOf(1f, scale))
        val animatorScaleY = ObjectAnimator.ofFloat(view, decode(6, 12, 2059), *floatArrayOf(1f, scale))
        val animatorSet = AnimatorSet()
        // The set's duration applies to both children, so they finish together.
        animatorSet.duration = duration
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        animatorSet.start()
    }

    fun startResourceAnimation(view: View?, animationRes: Int) {
        view ?: return
        val animation = AnimationUtils.loadAnimation(view.context, animationRes)
        view.startAnimation(animation)
    }

    fun applyScaleAnimation(view: View, scale: Float, duration: Int) {
        val animation =
            ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        animation.duration = duration.toLong()
        // Keeps the final scale drawn after the end; a view animation changes drawing only, not
        // layout bounds.
        animation.fillAfter = true
        view.startAnimation(animation)
        animation.start()
    }

    fun shakeView(view: View) {
        startShake(view, 10, 50, 3)
    }

    // The shake always uses fixed offset, duration and repeat count
    fun startShake(view: View, deltax: Int, duration: Long, repeatCount: Int) {
        // Moves between -10 and +10 pixels on x only; repeatCount 3 with RESTART plays four 50 ms
        // runs, about 200 ms.
        val shakeAnimation: Animation = TranslateAnimation(
            -10f, 10f,
            0f, 0f
        )
        shakeAnimation.duration = 50
        shakeAnimation.repeatCount = 3
        shakeAnimation.repeatMode = Animation.RESTART
        view.startAnimation(shakeAnimation)
    }

    fun slideDown(view: View) {
        // Shifts the drawing 400 pixels down over 100 ms; without fillAfter the view is drawn back
        // in place afterwards.
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            400f
        ) // toYDelta
        animate.duration = 100 // miliseconds
        view.startAnimation(animate)
        view.animate()
            .setDuration(100) // miliseconds
            .start()
    }

    // <editor-fold defaultstate="collapsed" desc="decode function">
    private val encodedChars = shortArrayOf(
        6746, 6730, 6728, 6725, 6732, 6769, 2168, 2152, 2154, 2151, 2158, 2130, 2329, 2310, 2314, 2328,
        9652, 9643, 9639, 9653, 4555, 4564, 4568, 4554, 8382, 8353, 8365, 8383
    )

    private fun decode(i1: Int, i2: Int, i3: Int): String {
        // Each char is encodedChars[i1 + i4] XOR i3; with 28 entries, i2 must not exceed 28.
        val cArr = CharArray(i2 - i1)
        for (i4 in 0 until i2 - i1) {
            cArr[i4] = (encodedChars[i1 + i4].toInt() xor i3).toChar()
        }
        return String(cArr)
    }
    // </editor-fold>
}
