/*
 * Takes a goods row's holder and item, marks only that row's position as selected, sets the
 * activity's submit button label, records the item's sku on the activity and redraws every row.
 * When the item's tip is non-empty, the label is HTML made from the submit string and the tip;
 * otherwise it is the plain submit string.
 */
package com.fenrania.module.home.ui.activity

import android.text.Html
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.module.home.R
import com.fenrania.module.home.adapter.VipGoodsAdapter
import com.fenrania.module.home.entiy.AppItem

private val binderText = shortArrayOf(
    24769, 23103, 22226, 22156, 22172, 22222, 22209, 22224, 22226, 22152, 22145, 22144,
    22170, 22222, 22224, 22226, 22173, 22147, 22159, 22146, 22146, 22224, 22226, 22173, 22147, 22159, 22146,
    22146, 22224, 17580, 17599, 17635, 17661, 17649, 17660, 17660, 17582, 17580, 17599, 17635, 17661, 17649,
    17660, 17660, 17582, 17580, 17599, 17654, 17663, 17662, 17636, 17582, 17035, 17033, 17048, 17087, 17048,
    17054, 17029, 17026, 17035, 17092, 17086, 17090, 17055, 17048, 17054, 17029, 17026, 17035, 17090, 17055,
    17048, 17054, 17075, 17028, 17027, 17025, 17033, 17075, 17050, 17029, 17052, 17075, 17055, 17049, 17038,
    17025, 17029, 17048, 17093
)

// Decodes text stored as XOR-masked code units.
private fun decodeBinderText(start: Int, end: Int, key: Int): String {
    // start is inclusive and end is exclusive. Each stored unit is XORed with key and cut to a
    // char, so the range 2 to 29 gives 27 chars.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (binderText[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

internal class VipAdapterBinder(
    private val adapter: VipGoodsAdapter,
    private val vip: AcVip
) : (BaseViewHolder, AppItem.VipGoods) -> Unit {
    
    override fun invoke(holder: BaseViewHolder, goods: AppItem.VipGoods) {
        // A holder that is not bound reports RecyclerView.NO_POSITION (-1), which matches no
        // index, so every item ends up unselected.
        val position = holder.adapterPosition
        adapter.data.forEachIndexed { index, vipGoods ->
            if (position == index) {
                vipGoods.selected = true
            } else {
                vipGoods.selected = false
            }
        }
        
        // submitTip must not be null. If it is, the !! throws after the selection flags are set
        // but before the button text or the sku change.
        if (goods.submitTip!!.isNotEmpty()) {
            val template = vip.getString(R.string.str_home_vip_submit) +
                    decodeBinderText(2, 29, 22254) + goods.submitTip + decodeBinderText(29, 52, 17552)
            vip.mBinding.btnHomeCallbackSubmit.text = Html.fromHtml(template)
        } else {
            vip.mBinding.btnHomeCallbackSubmit.text = vip.getString(R.string.str_home_vip_submit)
        }
        
        // A null sku is stored as an empty string.
        vip.currentGoods = goods.sku.orEmpty()
        // Covers all rows and passes payload 1, so the adapter can rebind just the selection state
        // instead of whole rows.
        adapter.notifyItemRangeChanged(0, adapter.data.size, 1)
    }
}
