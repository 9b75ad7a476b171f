/*
 * Binds each ImageBean into one grid cell. Coil loads the bean's uri into the image view, and the
 * cell shows its display name. A tap reports the bean and the cell's current adapter position.
 */
package com.fenrania.module.home.ui.adapter

import android.content.Context
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ItemHomeChoosePicBinding
import com.fenrania.module.home.entiy.ImageBean

/** The image chooser's grid: each image with its name; a tap hands the image and its position to [onClick]. */
class PictureAdapter(context: Context, val onClick: (ImageBean, Int) -> Unit) :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_home_choose_pic) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val binding = ItemHomeChoosePicBinding.bind(holder.itemView)
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(item.uri).target(binding.ivPicture).build())
        binding.tvPictureDisplayName.text = item.displayName
        // adapterPosition is read at tap time, so it follows later inserts and removals; it is
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onClick(item, holder.adapterPosition) }
    }
}
