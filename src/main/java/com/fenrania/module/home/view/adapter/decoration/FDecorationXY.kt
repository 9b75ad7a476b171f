/*
 * Gives every item the same inset on all four sides, half the gap converted from dp to pixels; for
 * example, 8 dp at density 2.75 gives 11 px a side, so neighbours sit 22 px apart.
 */
package com.fenrania.module.home.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: half the gap on each side of every item, so neighbours are a whole gap
 * apart. The gap is in dp.
 */
class FDecorationXY(private val gapDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (gapDp * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }
}
