/*
 * Binds VIP goods items into a BaseQuickAdapter list. Each row shows a title, the current price,
 * an optional struck-through earlier price, a selection mark, an optional limit tag and, when
 * timerType is 1, a countdown. One countDownTimer field is shared by all rows. Each full bind of a
 * timed row cancels the previous timer and starts a new one. That timer writes the remaining time
 * into the row's binding once a second and hides the time area when it ends. A payload bind with
 * value 1 refreshes only the selection state. cancelCountDown stops and clears the current timer.
 */
package com.fenrania.module.home.adapter

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import cc.nortevex.singleclick.setSingleClick
import cn.renlenor.fcore.extension.logVerbose
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ItemVipGoodsNormalBinding
import com.fenrania.module.home.cache.padTwoDigits
import com.fenrania.module.home.entiy.AppItem.VipGoods

class VipGoodsAdapter constructor(layoutResId: Int = R.layout.item_vip_goods_normal) :
    BaseQuickAdapter<VipGoods, BaseViewHolder>(layoutResId) {

    /**
     * convert checks isInitialized before using this listener, so leaving it unset just means rows
     * get no click handler.
     */
    lateinit var onItemSingleClickedListener: (holder: BaseViewHolder, item: VipGoods) -> Unit

    /**
     * 用于计时的倒计时类
     */
    private var countDownTimer: CountDownTimer? = null

    class GoodsCountDownTimer constructor(private val binding: ItemVipGoodsNormalBinding, millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Ticks every 1000 ms. For example, 3725400 ms gives lastSecond 3725, which splits into
         * hour 1, minute 2 and second 5. With 125400 ms, lastSecond is 125, which gives minute 2
         * and second 5 and leaves the hour field untouched.
         */
        override fun onTick(millisUntilFinished: Long) {

            // 剩余秒数
            val lastSecond: Int = (millisUntilFinished / 1000).toInt()

            if (millisUntilFinished < 60) {
                binding.timeSecond.text = padTwoDigits(lastSecond)
            } else if (lastSecond < 3600) {
                // 小于1小时只更新分钟和秒
                binding.timeMinute.text = padTwoDigits(lastSecond / 60)
                binding.timeSecond.text = padTwoDigits(lastSecond % 60)
            } else if (lastSecond >= 3600) {
                // 大于1小时显示小时/分钟/秒
                binding.timeHour.text = padTwoDigits(lastSecond / 60 / 60)
                binding.timeMinute.text = padTwoDigits(lastSecond / 60 % 60)
                binding.timeSecond.text = padTwoDigits(lastSecond % 60)
            }

        }

        /**
         * Hides the whole time area once the countdown reaches zero.
         */
        override fun onFinish() {

            binding.timeLayout.visibility = View.GONE
        }

    }


    class LoggingCountDownTimer constructor(private val binding: ItemVipGoodsNormalBinding, millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 剩余秒数
            val lastSecond: Int = (millisUntilFinished / 1000).toInt()

            if (millisUntilFinished < 60) {
                binding.timeSecond.text = padTwoDigits(lastSecond)
                // Logs a decoded prefix followed by the padded seconds, in addition to the same
                // updates GoodsCountDownTimer makes.
                logVerbose(decode(0, 4, -14344) + padTwoDigits(lastSecond))
            } else if (lastSecond < 3600) {
                // 小于1小时只更新分钟和秒
                binding.timeMinute.text = padTwoDigits(lastSecond / 60)
                binding.timeSecond.text = padTwoDigits(lastSecond % 60)
            } else if (lastSecond >= 3600) {
                // 大于1小时显示小时/分钟/秒
                binding.timeHour.text = padTwoDigits(lastSecond / 60 / 60)
                binding.timeMinute.text = padTwoDigits(lastSecond / 60 % 60)
                binding.timeSecond.text = padTwoDigits(lastSecond % 60)
            }

        }

        override fun onFinish() {
            binding.timeLayout.visibility = View.GONE
        }

        companion object {
            private val encoded = shortArrayOf(-14379, -14379, -14379, -14379)

            // 按位异或还原字符串
            private fun decode(start: Int, end: Int, key: Int): String {
                val chars = CharArray(end - start)
                for (i in 0 until end - start) {
                    chars[i] = (encoded[start + i].toInt() xor key).toChar()
                }
                return String(chars)
            }
        }

    }

    /**
     * Clearing the field also makes the next timed bind take the LoggingCountDownTimer branch.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Sets the tag of each new holder's itemView; both convert overloads read that tag back and
     * cast it to ItemVipGoodsNormalBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
            .also { it.itemView.tag = GoodsBinder(it.itemView) }
    }

    override fun convert(holder: BaseViewHolder, item: VipGoods) {
        val binding = holder.itemView.tag as ItemVipGoodsNormalBinding

        // 初始化监听
        if (this::onItemSingleClickedListener.isInitialized) {
            binding.root.setSingleClick(isShareSingleClick = false) {
                onItemSingleClickedListener(holder, item)
            }
        }

        binding.title.text = item.title

        if (item.beforePrice.isNullOrEmpty()) {
            binding.beforePrice.visibility = View.GONE
        } else {
            binding.beforePrice.visibility = View.VISIBLE
            // Assigning the flags replaces all earlier paint flags with strike-through plus
            // anti-aliasing.
            binding.beforePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.beforePrice.text = item.beforePrice
        }

        binding.nowPrice.text = item.nowPrice

        // This selection logic is repeated in the payload convert, so both places must change
        // together.
        if (item.selected) {
            binding.bottomCheckIcon.visibility = View.VISIBLE
            binding.goodsRoot.isSelected = true
        } else {
            binding.bottomCheckIcon.visibility = View.GONE
            binding.goodsRoot.isSelected = false
        }


        // The tag is hidden when its text is null or empty, or when limitTagType is 0.
        if (item.limitTag.isNullOrEmpty() || item.limitTagType == 0) {
            binding.limitTag.visibility = View.GONE
        } else {
            binding.limitTag.visibility = View.VISIBLE
            binding.limitTag.text = item.limitTag
        }

        if (item.timerType == 1) {
            // 显示倒计时
            binding.timeLayout.visibility = View.VISIBLE
            // If a timer already exists, it is cancelled and a GoodsCountDownTimer takes its
            // place. Only when the field is null is a LoggingCountDownTimer created. Either way,
            // just one timer runs at a time for the whole adapter.
            if (countDownTimer != null) {
                try {
                    countDownTimer?.cancel()
                    countDownTimer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // countdownSeconds is converted to milliseconds; the !! operator throws if it is
                // null.
                countDownTimer = GoodsCountDownTimer(binding, item.countdownSeconds!! * 1000L)
            } else {
                countDownTimer = LoggingCountDownTimer(binding, item.countdownSeconds!! * 1000L)
            }
            countDownTimer?.start()
        } else {
            // 隐藏倒计时
            binding.timeLayout.visibility = View.GONE
        }


    }

    override fun convert(holder: BaseViewHolder, item: VipGoods, payloads: List<Any>) {
        // Reads only the first payload. A value of 1 updates the check icon and the selected
        // state, and any other value leaves the row unchanged.
        if (payloads[0] == 1) {
            // 刷新选中状态
            val binding = holder.itemView.tag as ItemVipGoodsNormalBinding
            if (item.selected) {
                binding.bottomCheckIcon.visibility = View.VISIBLE
                binding.goodsRoot.isSelected = true
            } else {
                binding.bottomCheckIcon.visibility = View.GONE
                binding.goodsRoot.isSelected = false
            }
        }
    }



    /**
     * Function object that turns an item view into its ItemVipGoodsNormalBinding by calling bind.
     */
    object GoodsBinder : (View) -> ItemVipGoodsNormalBinding {
        override fun invoke(view: View): ItemVipGoodsNormalBinding {
            return ItemVipGoodsNormalBinding.bind(view)
        }
    }


}
