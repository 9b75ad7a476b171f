/*
 * Fills a CustomDialog layout with an action menu for the app entry last clicked on the home
 * fragment, plus that entry's icon and name. Each title in the string array is paired with the
 * same index of the fragment's ids and menuLogos. The results are stored in titlePolos and shown
 * through the fragment's MenuAdapter. Tapping a row sends the clicked entry, that row's id and
 * now_tag to doActionByMenu, then closes the dialog.
 */
package com.fenrania.module.home.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.HomeMenuItem

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class AppMenuDialogHandler internal constructor(private val home: FragHome, res: Int) : OnBindView<CustomDialog>(res) {
    override fun onBind(dialog: CustomDialog, view: View) {
        val mList = view.findViewById<RecyclerView>(R.id.dialog_home_vapp_menu_list)
        val titles: Array<String> = home.resources.getStringArray(R.array.home_vapp_menus)
        // titlePolos is replaced on every bind, and ids and menuLogos need at least as many
        // entries as there are titles.
        home.titlePolos = ArrayList()
        var id: HomeMenuItem
        for (i in titles.indices) {
            id = HomeMenuItem()
            id.title = titles[i]
            id.id = home.ids.get(i)
            id.logo = home.menuLogos.get(i)
            home.titlePolos.add(id)
        }
        val adapter: BaseQuickAdapter<*, *> = home.MenuAdapter()
        // The row position indexes ids directly, so ids must stay in the same order as the titles.
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            home.doActionByMenu(home.clickedItemData, home.ids.get(position), home.now_tag)
            dialog.dismiss()
        })
        mList.setAdapter(adapter)
        view.findViewById<View>(R.id.dialog_home_vapp_menu_quit).setOnClickListener { dialog.dismiss() }
        val icon = view.findViewById<AppCompatImageView>(R.id.dialog_home_menu_app_icon)
        val title = view.findViewById<TextView>(R.id.dialog_home_menu_app_title)
        // clickedItemData has to be set before the dialog binds, or this throws.
        val entityVAppInfo = home.clickedItemData!!
        val largeIconUrl = entityVAppInfo.iconUrl
        // A null or empty iconUrl falls back to the iconRemote drawable; otherwise Coil loads the
        // URL.
        if (TextUtils.isEmpty(largeIconUrl)) {
            val drawable: Drawable? = entityVAppInfo.iconRemote
            Coil.imageLoader(icon!!.context).enqueue(
                ImageRequest.Builder(
                    icon.context
                ).data(drawable)
                    .target(icon).build()
            )
        } else {
            Coil.imageLoader(icon!!.context).enqueue(
                ImageRequest.Builder(
                    icon.context
                ).data(largeIconUrl)
                    .target(icon).build()
            )
        }
        // A non-empty customName takes priority over displayName.
        if (TextUtils.isEmpty(entityVAppInfo.customName)) {
            title!!.text = entityVAppInfo.displayName
        } else {
            title!!.text = entityVAppInfo.customName
        }
    }
}
