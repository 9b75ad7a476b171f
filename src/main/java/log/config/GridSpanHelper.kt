/*
 * Installs a per-position span size rule on a RecyclerView's grid layout and marks staggered-grid
 * items as full width. The installed lookup passes the caller's function the layout manager and
 * the lookup it replaced, so the function can fall back to the previous span sizes.
 */
package log.config

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object GridSpanHelper {

    fun attachSpanSizeLookup(
        recyclerView: RecyclerView,
        fn: (layoutManager: GridLayoutManager, oldLookup: GridLayoutManager.SpanSizeLookup, position: Int) -> Int
    ) {
        // Does nothing unless the current layout manager is a GridLayoutManager, so call this
        // after the layout manager has been set.
        recyclerView.layoutManager.also {
            if (it is GridLayoutManager) {
                val oldLookup = it.spanSizeLookup
                it.spanSizeLookup = SpanLookup(fn, it, oldLookup)
                // Re-set the span count so the grid picks up the new lookup
                it.spanCount = it.spanCount
            }
        }
    }

    fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    private class SpanLookup(
        private val fn: (layoutManager: GridLayoutManager, oldLookup: GridLayoutManager.SpanSizeLookup, position: Int) -> Int,
        private val layoutManager: GridLayoutManager,
        private val oldLookup: GridLayoutManager.SpanSizeLookup
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int) = fn(layoutManager, oldLookup, position)
    }
}
