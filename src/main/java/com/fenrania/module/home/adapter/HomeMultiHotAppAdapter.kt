/*
 * Renders sections as hot-app tiles, each showing the app name and an icon loaded through Coil,
 * and hooks the tile's add view to a caller-supplied callback. The base adapter creates each
 * holder, and a view binding is then attached to it. convert later reads that binding back, so
 * holders must come from this onCreateViewHolder for convert to work.
 */
package com.fenrania.module.home.adapter

import android.view.ViewGroup
import cc.nortevex.singleclick.e
import cn.renlenor.fcore.extension.getBinding
import cn.renlenor.fcore.extension.withBinding
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ItemHomeMutlHotAppBinding
import com.fenrania.module.home.entiy.VAppAddSection

class HomeMultiHotAppAdapter : BaseQuickAdapter<VAppAddSection, BaseViewHolder>(R.layout.item_home_mutl_hot_app_layout) {
    /**
     * Assign this before items are bound. Rows bound while it is unset get no handler on their add
     * view until they are rebound.
     */
    lateinit var onItemSingleClickedListener: (holder: BaseViewHolder, item: VAppAddSection) -> Unit

    override fun convert(holder: BaseViewHolder, item: VAppAddSection) {
        item.appInfo.let { entityVAppInfo ->
            holder.getBinding<ItemHomeMutlHotAppBinding>().run {
                tvAppName.text = entityVAppInfo.name
                // Prefer the icon path; fall back to the installed drawable
                if (entityVAppInfo.appIcon.isNullOrEmpty()) {
                    val imageLoader = Coil.imageLoader(ivAppIcon.context)
                    val builder = ImageRequest.Builder(ivAppIcon.context).data(entityVAppInfo.iconRemote).target(ivAppIcon)
                    builder.o(R.drawable.ic_launcher)
                    imageLoader.enqueue(builder.build())
                } else {
                    val imageLoader = Coil.imageLoader(ivAppIcon.context)
                    val builder = ImageRequest.Builder(ivAppIcon.context).data(entityVAppInfo.appIcon).target(ivAppIcon)
                    builder.o(R.drawable.ic_launcher)
                    imageLoader.enqueue(builder.build())
                }
                if (this@HomeMultiHotAppAdapter::onItemSingleClickedListener.isInitialized) {
                    // The holder and item are captured at bind time, so the callback reports the
                    // section this row was last bound to.
                    itemHomeMutlAdd.e(1000) {
                        onItemSingleClickedListener(holder, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val create = super.onCreateViewHolder(parent, viewType)
        return create.withBinding { ItemHomeMutlHotAppBinding.bind(it) }
    }
}
