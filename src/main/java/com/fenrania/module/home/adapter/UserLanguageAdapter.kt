/*
 * Binds each UserLanguage row by showing its name and mirroring its isSelected flag on both the
 * check box and the row's root layout.
 */
package com.fenrania.module.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.view.SmoothCheckBox
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.UserLanguage

class UserLanguageAdapter: BaseQuickAdapter<UserLanguage, BaseViewHolder>(R.layout.item_home_user_lang_layout) {

    override fun convert(holder: BaseViewHolder, item: UserLanguage) {
        val item_user_lanauage_root = holder.getView<ConstraintLayout>(R.id.item_user_lanauage_root)
        val checkSmooth = holder.getView<SmoothCheckBox>(R.id.item_user_lang_iv_check)
        holder.getView<TextView>(R.id.item_user_lang_tv_title).setText(item.name)
        // Both views are set on every bind, selected or not, so a recycled row never keeps the
        // previous item's selection.
        checkSmooth.setChecked(item.isSelected, false)
        item_user_lanauage_root.setSelected(item.isSelected)
    }
}
