/*
 * Draws expanding, fading circles from a list of birth times; each onDraw adds, ages and draws
 * them, then schedules the next frame while running. start and stop only flip the flag and redraw.
 */
package com.fenrania.module.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The launch screen's ripple: a new circle starts every [setSpeed] ms and grows to the view's edge
 * over [setDuration] ms, fading as it grows, until [stop].
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val waves = mutableListOf<Long>()
    private var speed = 1000L
    private var duration = 2000L
    private var running = false
    private var lastWave = 0L

    fun setSpeed(speed: Int) { this.speed = speed.toLong() }

    fun setDuration(duration: Int) { this.duration = duration.toLong() }

    fun setStyle(style: Paint.Style) { paint.style = style }

    fun setColor(color: Int) { paint.color = color }

    fun start() {
        if (running) return
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        waves.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val now = System.currentTimeMillis()
        // lastWave starts at 0, so the first frame after start always adds a circle.
        if (running && now - lastWave >= speed) {
            waves.add(now)
            lastWave = now
        }
        // Dropping expired circles first keeps progress at most 1; for example, at age 1000 of
        // 2000 ms a circle is drawn at half the radius with alpha 127.
        waves.removeAll { now - it > duration }
        val maxRadius = Math.min(width, height) / 2f
        val alpha = paint.alpha
        for (born in waves) {
            val progress = (now - born).toFloat() / duration
            paint.alpha = ((1 - progress) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * progress, paint)
        }
        // The paint's own alpha is put back, so setColor's alpha is the base again on the next
        // frame.
        paint.alpha = alpha
        // The next frame is requested roughly every 16 ms; once stop clears running, no further
        // frame is asked for.
        if (running) postInvalidateDelayed(16)
    }
}
