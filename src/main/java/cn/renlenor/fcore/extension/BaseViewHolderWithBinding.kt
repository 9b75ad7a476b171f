package cn.renlenor.fcore.extension

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Keeps the generated binding so adapters can reach views without findViewById.
 */
class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB) :
    BaseViewHolder(binding.root)
