/*
 * Builds a CustomDialog body for one clone's name and icon. onBind fills the edit box and lists
 * the preset drawables as android.resource URIs, plus one gallery entry at the end. The adapter's
 * item callback sets an IconPickCallback on photoCapture and opens the gallery. OK and reset both
 * end in save, which hands an EntityDefault to viewModel.updateOneApp with success and failure
 * texts and dismisses.
 */
package com.fenrania.module.home.ui.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.adapter.ModifyAppAdapter
import com.fenrania.module.home.binding.DialogHomeModifyIconTitleBinding
import com.fenrania.module.home.cache.PhotoCapture
import com.fenrania.module.home.entiy.MediaItem
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Renames a clone and changes its icon: the name in the edit box, and one of the preset icons or a
 * picture from the gallery, cropped square ([photoCapture]). OK stores both for this clone only;
 * "reset" brings back the app's own name and icon.
 */
class DialogModifyIconTitle(
    private val viewModel: ViewModelHome,
    private val info: EntityVAppInfo,
    private val photoCapture: PhotoCapture,
) : OnBindView<CustomDialog>(R.layout.dialog_home_modify_icon_title_layout) {

    var mAdapter: ModifyAppAdapter? = null

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogHomeModifyIconTitleBinding.bind(v)
        val context = v.context
        binding.editName.setText(info.customName ?: info.displayName)
        // A preset is marked when the clone's icon URL ends with "/" and that drawable's id; the
        // preset URIs are built from the same id, so a saved preset matches again.
        val presets = PRESET_ICONS.map { MediaItem(path = "android.resource://${context.packageName}/$it", isSelected = info.iconUrl?.endsWith("/$it") == true) }
        // itemType 1 marks the gallery entry, which is added after the presets.
        val gallery = MediaItem(itemType = 1)
        mAdapter = ModifyAppAdapter(R.layout.item_dialog_home_modify_icon_layout) { item, _ ->
            photoCapture.setOnCutFinishListener(IconPickCallback(item, this))
            photoCapture.openGallery()
        }.apply { setList(presets + gallery) }
        // Four icons per row.
        binding.iconList.layoutManager = GridLayoutManager(context, 4)
        binding.iconList.adapter = mAdapter
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.okButton.setOnClickListener {
            val chosen = mAdapter!!.data.firstOrNull { it.isSelected }
            // Tries the cropped gallery uri first, then the preset's path, then the icon already
            // stored; with nothing selected the current icon is kept.
            val icon = chosen?.mUri?.toString() ?: chosen?.path ?: info.iconUrl.orEmpty()
            // The name is passed on trimmed, so a name of only spaces becomes empty.
            save(EntityDefault(info.userId, info.packageName, appName = binding.editName.text.toString().trim(), appLabel = icon), dialog)
        }
        // Only user id and package are given, so every other field keeps EntityDefault's defaults.
        binding.resetAllButton.setOnClickListener { save(EntityDefault(info.userId, info.packageName), dialog) }
    }

    private fun save(entity: EntityDefault, dialog: CustomDialog) {
        val context = dialog.ownActivity
        // The dialog is dismissed right after the request, not after its result; the result texts
        // are shown by the view model.
        viewModel.updateOneApp(entity, context.getString(R.string.str_home_modify_ok), context.getString(R.string.str_home_modify_failed))
        dialog.dismiss()
    }

    companion object {
        /** The preset icons a clone can take. */
        val PRESET_ICONS = listOf(R.drawable.home_icon_preset_1, R.drawable.home_icon_preset_2, R.drawable.home_icon_preset_3)
    }
}
