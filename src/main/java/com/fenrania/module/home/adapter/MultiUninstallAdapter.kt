package com.fenrania.module.home.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import c.b_2
import c.w.i_2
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
     * Binds one row. Any failure is printed and swallowed, so a row may be left only partly bound.
     */
    override fun convert(helper: BaseViewHolder, item: EntityVAppInfo) {
        try {
            val mAppName: TextView = helper.getView<TextView>(R.id.item_mutl_uninstall_appname)
            val mAppIcon: ImageView = helper.getView<ImageView>(R.id.item_mutl_uninstall_icon)
            val mShowChecked: SmoothCheckBox = helper.getView<SmoothCheckBox>(R.id.item_mutl_uninstall_check)
            // A non-empty icon path loads the icon from that path; otherwise the entity's own
            // Drawable is used.
            var mIsRemote = !item.getIconPath().isNullOrEmpty()

            if (mIsRemote) {
                val iconPath: String = item.getIconPath()!!
                val request: i_2 = i_2.a_2(mAppIcon.getContext())
                    .j(iconPath)
                    .b0(mAppIcon).f()
                b_2.d(mAppIcon.getContext()).c(request)

            } else {
                // 没有图标路径时使用本地 Drawable
                val header: Drawable? = item.getIconRemote()
                // The Drawable may be null and is passed on as is.
                val request: i_2 = i_2.a_2(mAppIcon.getContext())
                    .j(header)
                    .b0(mAppIcon).f()
                b_2.d(mAppIcon.getContext()).c(request)

            }
            // A non-empty alias takes priority over the display name.
            if (item.getAlias().isNullOrEmpty()) {
                mAppName.text = item.getDisplayName()
            } else {
                mAppName.text = item.getAlias()
            }
            // The checkbox state comes from isShowName(), not from any separate selection flag.
            mShowChecked.setChecked(item.isShowName())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Payload updates refresh only the checkbox, so toggling a row does not reload its icon or
     * name.
     */
    override fun convert(helper: BaseViewHolder, item: EntityVAppInfo, payloads: List<Any>) {
        helper.getView<SmoothCheckBox>(R.id.item_mutl_uninstall_check).setChecked(item.isShowName())
    }
}
