/*
 * Shows MediaItem entries as icon tiles with single selection: convert picks a selected or
 * unselected background, loads the icon through Coil, and sets a click handler that clears every
 * other item's selection before changing the tapped one. Items of type 1 pass unselected taps to
 * the onClick callback. When a type 1 item is already selected, a tap deselects it and gives it a
 * path built from the companion's encoded table. After each click the whole list is rebound, so
 * each background follows the updated isSelected flags.
 */
package com.fenrania.module.home.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.MediaItem

class ModifyAppAdapter(layout: Int,
                       val onClick: ((MediaItem, Int) -> Unit)
) : BaseQuickAdapter<MediaItem, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        // Read once at bind time; the click handler passes this stored value to onClick rather
        // than reading the position again.
        val position = holder.adapterPosition
        val root = holder.getView<View>(R.id.item_modify_app_icon_root)
        // The background depends only on isSelected, which is why the click handler rebinds every
        // row after changing flags.
        root.setBackgroundResource(if (item.isSelected) R.drawable.dw_home_dg_shape_modify_icon_bg_on else R.drawable.dw_home_dg_shape_modify_icon_bg_off)

        // Every branch shows path except a non-zero type with a non-null mUri; all fall back to
        // the launcher icon on error.
        when (item.itemType) {
            0 ->{
                val icon = holder.getView<ImageView>(R.id.item_modify_app_icon)
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(item.path).target(icon)
                        .error(R.mipmap.ic_launcher).build()
                )
            }
            else -> if (item.mUri != null) {
                val icon = holder.getView<ImageView>(R.id.item_modify_app_icon)
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(item.mUri).target(icon)
                        .error(R.mipmap.ic_launcher).build()
                )
            }else{
                val icon = holder.getView<ImageView>(R.id.item_modify_app_icon)
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(item.path).target(icon)
                        .error(R.mipmap.ic_launcher).build()
                )
            }
        }

        holder.itemView.setOnClickListener {
            // 所有的选中要取消选中
            data.forEach {
                // The comparison uses equals, so an item equal to the tapped one keeps its flag.
                if (it != item) it.isSelected = false
            }
            // Type 1 never selects itself here; turning it on is left to onClick.
            if  (item.itemType == 1) {
                if (item.isSelected){
                    item.isSelected = false
                    // Builds 62 characters from table indices 18 through 79.
                    item.path = decryptString(18, 80, 11533)
                }else {
                    onClick.invoke(item, position)
                }
            } else {
                // Other types toggle, so a second tap on a selected tile leaves nothing selected.
                item.isSelected = !item.isSelected
            }
            // Refreshes all rows, since the loop above may have changed the flag on any of them.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Values are read only through decryptString, which needs start and end within this
         * array's bounds.
         */
        private val encodedChars: ShortArray = shortArrayOf(
            5715, 5714, 5727, 5712, 5717, 5727, 5719, 6635, 6647, 6646, 6636, 6587, 6575, 1764,
            1705, 1716, 1701, 1709, 11627, 11620, 11617, 11624, 11575, 11554, 11554, 11554, 11628, 11619, 11625, 11647,
            11618, 11620, 11625, 11602, 11628, 11646, 11646, 11624, 11641, 11554, 11625, 11627, 11602, 11643, 11637,
            11602, 11620, 11630, 11618, 11619, 11554, 11620, 11630, 11602, 11625, 11620, 11628, 11617, 11618, 11626,
            11602, 11616, 11618, 11625, 11620, 11627, 11636, 11602, 11620, 11630, 11618, 11619, 11602, 11628, 11625,
            11625, 11555, 11645, 11619, 11626, 6076, 6075, 6072, 6064, 6065, 6054, 5152, 5181, 5164, 5156, 2118, 2122,
            2123, 2129, 2112, 2141, 2129, 1934, 1949, 1926, 1992, 1953, 1925, 1929, 1935, 1933, 1982, 1921, 1933, 1951,
            1990, 1924, 1927, 1929, 1932, 1984, 2018, 1992, 1992, 1992, 1992, 10190, 1946, 1921, 1988, 1992, 1921, 1925,
            1929, 1935, 1933, 1956, 1927, 1929, 1932, 1933, 1946, 1988, 1992, 1930, 1949, 1921, 1924, 1932, 1933, 1946,
            1985
        )

        // Each character is the stored value XOR-ed with the key
        private fun decryptString(start: Int, end: Int, key: Int): String {
            val sb = StringBuilder(end - start)
            // end is exclusive, so the result has end - start characters, and equal start and end
            // give an empty string.
            for (i in start until end) {
                sb.append((encodedChars[i].toInt() xor key).toChar())
            }
            return sb.toString()
        }
    }
}
