/*
 * Binds a sectioned list in which header rows show one of two titles and app rows show an icon, a
 * name and a counter with minus and add controls. Taps on app rows go to mActionListener. The
 * owner reports each change back through updateSelection, which keeps selectVapps and isToMaxCount
 * in step. Once nine entries are held, isToMaxCount disables every add button, so a change to it
 * must rebind all rows. The payload version of convert refreshes only the counter widgets and
 * leaves the icon alone.
 */
package com.fenrania.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.VAppAddSection
import com.ruffian.library.widget.RTextView

class AddSectionAdapter :
    BaseSectionQuickAdapter<VAppAddSection, BaseViewHolder>(
        R.layout.item_home_add_header_layout,
        R.layout.item_home_mutl_local
    ) {

    /**
     * Each plus appends, so the same section added twice counts twice. Each minus removes only the
     * first equal entry. The list size alone decides the limit of nine.
     */
    val selectVapps: ArrayList<VAppAddSection> = ArrayList()

    /**
     * Recomputed after every change to selectVapps and read by both convert methods when enabling
     * the add button.
     */
    var isToMaxCount = false

    var mActionListener : SectionActionListener? = null

    init {
        setNormalLayout(R.layout.item_home_mutl_local)
    }

    private fun onAddClick(item: VAppAddSection, helper: BaseViewHolder, view: View) {
        mActionListener?.onAdd(item, helper.adapterPosition)
    }

    /**
     * Replaces the whole selection with this one item, so the size drops to 1 and isToMaxCount
     * turns false. All rows are then rebound with payload 2, which re-enables add buttons that
     * were disabled at the limit. With no listener set, even this reset is skipped.
     */
    private fun onSelectClick(item: VAppAddSection, helper: BaseViewHolder, view: View) {
        mActionListener?.let {
            selectVapps.clear()
            selectVapps.add(item)
            isToMaxCount = selectVapps.size >= 9
            notifyItemRangeChanged(0, itemCount, 2)
            it.onSelect(item, helper.adapterPosition)
        }
    }

    private fun onMinusClick(item: VAppAddSection, helper: BaseViewHolder, view: View) {
        mActionListener?.onMinus(item, helper.adapterPosition)
    }

    /**
     * The left and right action areas behave the same as the minus and add buttons.
     */
    private fun onMinusLeftClick(item: VAppAddSection, helper: BaseViewHolder, view: View) {
        mActionListener?.onMinus(item, helper.adapterPosition)
    }

    private fun onAddRightClick(item: VAppAddSection, helper: BaseViewHolder, view: View) {
        mActionListener?.onAdd(item, helper.adapterPosition)
    }

    /**
     * Type 0 picks the hot title and any other type the local one. Data that is not a SectionTitle
     * leaves the text untouched, so a recycled header keeps its old title.
     */
    override fun convertHeader(helper: BaseViewHolder, item: VAppAddSection) {
        if (item.data is VAppAddSection.SectionTitle) {
            val titleItem = item.data as VAppAddSection.SectionTitle
            val titleType = titleItem.type
            val txt =
                if (titleType == 0) FApp1.getInstance().resources.getString(R.string.str_home_search_hot_title)
                else FApp1.getInstance().resources.getString(R.string.str_home_search_local_title)
            helper.setText(R.id.item_section_title, txt)
        }
    }

    override fun convert(helper: BaseViewHolder, item: VAppAddSection) {
        val view_icon = helper.getView<ImageView>(R.id.iv_app_icon)
        val view_name = helper.getView<TextView>(R.id.tv_app_name)
        val view_count = helper.getView<TextView>(R.id.item_tv_count)
        val view_minus = helper.getView<RTextView>(R.id.item_tv_jian)
        val view_add = helper.getView<RTextView>(R.id.item_tv_jia)
        val view_action_left = helper.getView<View>(R.id.action_left)
        val view_action_right = helper.getView<View>(R.id.action_right)
        val view_hot_add = helper.getView<RTextView>(R.id.item_home_mutl_hot_add)
        val item_data = item.data
        if (item_data is EntityVAppInfo) {
            // A non-null appIcon hides the counter frame and action area and shows the hot-add
            // button. A null appIcon shows the counter frame and action area and hides the hot-add
            // button.
            helper.setGone(R.id.ll_mult_frame, item_data.appIcon != null)
            helper.setGone(R.id.item_home_mutl_hot_add, item_data.appIcon == null)
            helper.setGone(R.id.action_ll, item_data.appIcon != null)
            view_name.text = item_data.appName
            view_count.text = item.count.toString()

            // every bind updates the minus button here
            view_minus.isEnabled = item.count > 0
            // For example, with nine entries held, a row with count 3 is disabled. With four held,
            // a row with count 9 is also disabled.
            view_add.isEnabled = !isToMaxCount && item.count < 9

            // A null or empty appIcon loads iconRemote instead. Either way, the launcher
            // placeholder shows until the request completes.
            val isHotApp = item_data.appIcon.isNullOrEmpty()
            if (!isHotApp) {
                val path = item_data.appIcon
                Coil.imageLoader(view_icon.context).enqueue(
                    ImageRequest.Builder(view_icon.context)
                        .data(path)
                        .target(view_icon)
                        .placeholder(R.mipmap.ic_launcher)
                        .build()
                )
            } else {
                val localDrawAbleFrom = item_data.iconRemote
                Coil.imageLoader(view_icon.context).enqueue(
                    ImageRequest.Builder(view_icon.context)
                        .data(localDrawAbleFrom)
                        .target(view_icon)
                        .placeholder(R.mipmap.ic_launcher)
                        .build()
                )
            }

            // Listeners are set again on every bind so that they capture the item now bound to
            // this recycled holder. The position is read when the click happens.
            view_add.setOnClickListener {
                onAddClick(item, helper, it)
            }
            view_hot_add.setOnClickListener {
                onSelectClick(item, helper, it)
            }
            view_minus.setOnClickListener {
                onMinusClick(item, helper, it)
            }
            view_action_left.setOnClickListener {
                onMinusLeftClick(item, helper, it)
            }
            view_action_right.setOnClickListener {
                onAddRightClick(item, helper, it)
            }
        }
    }

    /**
     * Only the first payload counts. Payload 1 refreshes the count and the minus button, 2 also
     * refreshes the add button, and any other value changes nothing. Rows without app data return
     * early.
     */
    override fun convert(helper: BaseViewHolder, item: VAppAddSection, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val item_data = item.data
        if (item_data == null || item_data !is EntityVAppInfo) {
            return
        }

        val countView = helper.getView<TextView>(R.id.item_tv_count)
        val minusBtn = helper.getView<RTextView>(R.id.item_tv_jian)
        val addBtn = helper.getView<RTextView>(R.id.item_tv_jia)

        when (payloads?.get(0)) {
            1 -> {
                countView?.text = item.count.toString()

                minusBtn?.isEnabled = item.count > 0
            }
            2 -> {
                countView?.text = item.count.toString()
                minusBtn?.isEnabled = item.count > 0
                addBtn?.isEnabled = !isToMaxCount && item.count < 9
            }
        }
    }

    /**
     * Example: with 8 held, a plus makes 9, sets isToMaxCount and rebinds every row so all add
     * buttons disable. A minus from 9 to 8 rebinds every row again. A plus from 4 to 5 refreshes
     * only the row at position.
     */
    fun updateSelection(appInfo: VAppAddSection, isPlus: Boolean, position: Int) {
        if (isPlus) {
            selectVapps.add(appInfo)
        } else {
            selectVapps.remove(appInfo)
        }
        isToMaxCount = selectVapps.size >= 9
        // reaching or just leaving the limit refreshes every row, otherwise only this one
        if (isToMaxCount || (selectVapps.size == 8 && !isPlus)) {
            // Payload 2 matches the branch of the payload convert that also refreshes the add
            // button. The single-row path passes 1, which refreshes only the count and minus button.
            notifyItemRangeChanged(0, itemCount, 2)
        } else {
            notifyItemChanged(position, 1)
        }
    }

    /**
     * The pos passed to each callback is the holder's adapterPosition at the moment of the click.
     */
    interface SectionActionListener {
        fun onAdd(item: VAppAddSection, pos: Int)
        fun onSelect(item: VAppAddSection, pos: Int)
        fun onMinus(item: VAppAddSection, pos: Int)
    }
}
