/*
 * Resets the view to opaque and 60% size, then animates it over 800 ms to full size and
 * transparent, and calls onEnd when the animation ends.
 */
package com.fenrania.module.home.ui.view

import android.view.View

/** Plays the cloning animation on [view]: it grows in and fades out, then [onEnd] runs. */
class EnterAnimController(private val view: View) {
    fun play(onEnd: () -> Unit) {
        view.alpha = 1f
        view.scaleX = 0.6f
        view.scaleY = 0.6f
        view.animate().scaleX(1f).scaleY(1f).alpha(0f).setDuration(800).withEndAction(onEnd).start()
    }
}
