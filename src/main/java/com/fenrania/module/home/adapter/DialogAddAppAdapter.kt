/*
 * Binds each app entry into a checkable row of a dialog list. Each row gets the entry's name, an
 * icon loaded asynchronously through Coil from the entry's iconRemote value, and a check box that
 * mirrors its showName flag. A full bind fills the whole row. A rebind that passes payloads only
 * refreshes the check box, so selection can be toggled without reloading the icon.
 */
package com.fenrania.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.view.SmoothCheckBox
import com.fenrania.module.home.R

class DialogAddAppAdapter(data: MutableList<EntityVAppInfo>? = null) : BaseQuickAdapter<EntityVAppInfo, BaseViewHolder>(
    R.layout.item_dialog_mutl_add_layout, data) {

    override fun convert(holder: BaseViewHolder, item: EntityVAppInfo) {
        // Any failure while binding is printed and swallowed, which can leave the row partly
        // filled rather than crashing the list.
        try {
            val tvName = holder.getView<TextView>(R.id.item_dialog_add_appname)
            val icon = holder.getView<ImageView>(R.id.item_dialog_add_icon)
            val box = holder.getView<SmoothCheckBox>(R.id.item_dialog_add_check)
            val imageLoader = Coil.imageLoader(icon.context)
            val builder = ImageRequest.Builder(icon.context).data(item.iconRemote).target(icon)
            builder.o(R.drawable.ic_launcher)
            imageLoader.enqueue(builder.build())
            tvName.text = item.name
            box.isChecked = item.showName
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: EntityVAppInfo, payloads: List<Any>) {
        holder.getView<SmoothCheckBox>(R.id.item_dialog_add_check).isChecked = item.showName
    }
}
