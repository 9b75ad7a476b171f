/*
 * Turns vertical drags into translationY and a release into a horizontal snap. ACTION_DOWN resets
 * the fields that the later events read. A move counts as a drag only past 10 raw pixels, and a
 * release that never dragged becomes a click.
 */
package com.fenrania.module.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

/**
 * The floating VIP badge: it can be dragged up and down, and on release it snaps back to the
 * nearer side of its parent. A tap without a drag is a click.
 */
class AttachLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var dragged = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                // Once dragged is set, every move counts, and downY moves to the latest event so
                // that each move adds only its own step.
                if (dragged || Math.abs(dy) > 10) {
                    dragged = true
                    translationY += dy
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragged) return performClick()
                val parent = parent as? View ?: return true
                // Example: parent 1080 wide, badge 200 wide at x 500; its centre 600 is past 540,
                // so it slides to x 880 over 200 ms, while at x 300 the centre 400 sends it to 0.
                val toRight = x + width / 2 > parent.width / 2
                animate().x(if (toRight) (parent.width - width).toFloat() else 0f).setDuration(200).start()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
