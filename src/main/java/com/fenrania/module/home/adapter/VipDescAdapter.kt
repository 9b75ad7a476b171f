/*
 * Shows a list of strings, one per row, using the item_home_vip_desc layout for each row.
 */
package com.fenrania.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.module.home.R

class VipDescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_vip_desc) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Each string goes as-is into the row's single text view.
        holder.setText(R.id.item_home_tv_vip_desc, item)
    }

}
