package cn.renlenor.fcore.extension

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Keeps the generated binding so adapters can reach views without findViewById.
 */
class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB) :
    BaseViewHolder(binding.root)

/** Binds the holder's item view once and keeps the binding on it, for [getBinding]. */
fun <VB : ViewBinding> BaseViewHolder.withBinding(bind: (View) -> VB): BaseViewHolder = apply { itemView.tag = bind(itemView) }

/** The binding that [withBinding] kept on the item view. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(): VB = itemView.tag as VB
