/*
 * Binds each EntityVAppInfo to a list row with an icon, a name and a SmoothCheckBox. The full
 * convert loads the icon with Coil, picks the name and copies isSelected into the check box. The
 * payload overload updates only the check box, so a selection change sent with a payload refreshes
 * the tick without reloading the icon or the text.
 */
package com.fenrania.module.home.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.view.SmoothCheckBox
import com.fenrania.module.home.R

/**
 * 卸载
 */
class MultiUninstallAdapter(list: MutableList<EntityVAppInfo>) :
    BaseQuickAdapter<EntityVAppInfo, BaseViewHolder>(
        R.layout.item_home_mutl_uninstall_layout,
        list
    ) {

    private var showMark = false

    /**
     * This is the full bind. Any Throwable from a view lookup or image request is printed and
     * swallowed, so one bad row leaves its views unchanged instead of crashing the list.
     */
    override fun convert(helper: BaseViewHolder, item: EntityVAppInfo) {
        try {
            val mAppName: TextView = helper.getView<TextView>(R.id.item_mutl_uninstall_appname)
            val mAppIcon: ImageView = helper.getView<ImageView>(R.id.item_mutl_uninstall_icon)
            val mShowChecked: SmoothCheckBox = helper.getView<SmoothCheckBox>(R.id.item_mutl_uninstall_check)
            // A null or empty iconUrl counts as local, so an empty string goes to the drawable
            // branch.
            var mIsRemote = !item.iconUrl.isNullOrEmpty()

            if (mIsRemote) {
                // The !! cannot throw here, because mIsRemote is true only for a non-null,
                // non-empty iconUrl.
                val iconPath: String = item.iconUrl!!
                val request: ImageRequest = ImageRequest.Builder(mAppIcon.getContext())
                    .data(iconPath)
                    .target(mAppIcon).build()
                Coil.imageLoader(mAppIcon.getContext()).enqueue(request)

            } else {
                // 没有图标路径时使用本地 Drawable
                val header: Drawable? = item.iconRemote
                // The Drawable is passed to Coil as request data, so local and remote icons both
                // load through the same asynchronous request into the same ImageView.
                val request: ImageRequest = ImageRequest.Builder(mAppIcon.getContext())
                    .data(header)
                    .target(mAppIcon).build()
                Coil.imageLoader(mAppIcon.getContext()).enqueue(request)

            }
            // A non-empty custom name takes priority over the display name.
            if (item.customName.isNullOrEmpty()) {
                mAppName.text = item.displayName
            } else {
                mAppName.text = item.customName
            }
            // The check state is set on every bind because a recycled row view would otherwise
            // keep the tick of the item it showed before.
            mShowChecked.setChecked(item.isSelected)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The payload contents are ignored: whatever was passed, only the check box is synced again
     * from isSelected.
     */
    override fun convert(helper: BaseViewHolder, item: EntityVAppInfo, payloads: List<Any>) {
        helper.getView<SmoothCheckBox>(R.id.item_mutl_uninstall_check).setChecked(item.isSelected)
    }
}
