/*
 * Binds a sectioned list of app entries. Header rows show a section title. Normal rows show the
 * app name and an icon, and in multi mode they also show a count with left and right action
 * buttons. Taps on those buttons are passed, with the row's current position, to the single
 * ActionListener set through setActionListener. A separate list of selected sections is exposed by
 * reference through getSelectVappList and checked by hasSelectedItem against a package name. That
 * name is restored at run time from the XOR-encoded table in the companion object.
 */
package com.fenrania.module.home.adapter

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.VAppAddSection

/**
 * Sectioned adapter of apps that can be added, with optional multi-add controls per item.
 */
class VAppAddAdapter(
    val isMutiAddMode: Boolean = false,
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<VAppAddSection>?
) : BaseSectionQuickAdapter<VAppAddSection, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    private var selectVapps = mutableListOf<VAppAddSection>()

    /**
     * Returns the live list rather than a copy, so items a caller adds or removes are exactly what
     * hasSelectedItem later checks.
     */
    fun getSelectVappList(): MutableList<VAppAddSection> = selectVapps

    // True when one of the selected apps has the package name held in the encoded constant
    fun hasSelectedItem() = if (selectVapps.isEmpty()) {
        // An empty list returns false before any cast of appInfo to EntityVAppInfo is attempted.
        false
    } else selectVapps.any { (it.appInfo as EntityVAppInfo).packageName == decode(36, 58, 2065) }


    init {
        // Registers layoutResId as the layout for non-header rows; the same id is also passed to
        // the superclass constructor.
        setNormalLayout(layoutResId)
        selectVapps = mutableListOf()
    }

    override fun convert(holder: BaseViewHolder, item: VAppAddSection) {
        val app = item.content as EntityVAppInfo
        holder.setText(R.id.tv_app_name, app.appName)

        // The count frame and the action bar are both hidden unless the item is in multi mode; for
        // example, isMultiMode false gives setGone(true) for each.
        holder.setGone(R.id.ll_mult_frame, !item.isMultiMode)
        holder.setGone(R.id.action_ll, !item.isMultiMode)
        holder.setText(R.id.item_tv_count, item.count.toString())
        // The item_tv_jian control is usable only for a positive count: a count of 0 disables it
        // and 1 enables it.
        holder.setEnabled(R.id.item_tv_jian, item.count > 0)
        if (item.isMultiMode) {
            // Moves the action bar to the top of its parent's drawing order so sibling views do
            // not cover its buttons.
            holder.getView<View>(R.id.action_ll).bringToFront()
        }
        // A null or empty appIcon falls back to iconRemote, and either source shows ic_launcher
        // while Coil loads.
        when (app.appIcon.isNullOrEmpty()) {
            true -> holder.getView<ImageView>(R.id.iv_app_icon)
                .load(app.iconRemote) {
                    placeholder(R.drawable.ic_launcher)
                }

            else -> holder.getView<ImageView>(R.id.iv_app_icon)
                .load(app.appIcon) {
                    placeholder(R.drawable.ic_launcher)
                }
        }

        // Listeners are reattached on each bind and read adapterPosition at click time, so a row
        // that has moved reports its current position. With no listener set, the tap does nothing.
        holder.getView<View>(R.id.action_left).setOnClickListener {
            this.mActionListener?.onLeftAction(item, holder.adapterPosition)
        }
        holder.getView<View>(R.id.action_right).setOnClickListener {
            this.mActionListener?.onRightAction(item, holder.adapterPosition)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: VAppAddSection) {
        // Only SectionTitle content sets the header text; any other content leaves a recycled
        // header showing its previous title.
        if (item.content is VAppAddSection.SectionTitle) {
            helper.setText(
                R.id.item_section_title,
                (item.content as VAppAddSection.SectionTitle).title
            )
        }
    }

    private var mActionListener: VAppAddAdapter.ActionListener? = null

    fun setActionListener(actionListener: ActionListener) {
        mActionListener = actionListener
    }

    interface ActionListener {
        fun onLeftAction(funcSection: VAppAddSection?, position: Int)
        fun onRightAction(funcSection: VAppAddSection?, position: Int)
    }

    /**
     * Neither lambda is assigned in this class; reading one before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemLongClickedListener: (BaseViewHolder, VAppAddSection) -> Boolean

    lateinit var onItemSingleClickedListener: (BaseViewHolder, VAppAddSection) -> Unit
    var isToMaxCount = false

    companion object {
        /**
         * Each string is kept as a slice of this table, with every char XOR-ed with a per-string
         * key, and is restored only through decode.
         */
        private val ENCODED = shortArrayOf(
            2214, 2234, 2235, 2209, 2294, 2274, 5763, 5838, 5843, 5826, 5834, 12146, 12094, 12083,
            12090, 12070, 12083, 12068, 3243, 3255, 3254, 3244, 3323, 3311, 998, 939, 950, 935, 943, 11982, 11906,
            11919, 11910, 11930, 11919, 11928, 2162, 2174, 2172, 2111, 2149, 2164, 2175, 2162, 2164, 2175, 2149, 2111,
            2149, 2172, 2166, 2145, 2111, 2146, 2166, 2160, 2172, 2164, 3701, 3703, 3680, 3709, 3707, 3706, 3672, 3709,
            3687, 3680, 3697, 3706, 3697, 3686, 5208, 5143, 5121, 5136, 5193, 5211, 5210, 2986, 3045, 3059, 3042, 3003,
            2985, 2984, 2152, 2149, 2156, 2160, 2149, 2162, 4378, 4359, 4374, 4382, 1911, 1915, 1914, 1888, 1905, 1900,
            1888, 4402, 4385, 4410, 4468, 4381, 4409, 4405, 4403, 4401, 4354, 4413, 4401, 4387, 4474, 4408, 4411, 4405,
            4400, 4476, 4446, 4468, 4468, 4468, 4468, 12658, 4390, 4413, 4472, 4468, 4413, 4409, 4405, 4403, 4401, 4376,
            4411, 4405, 4400, 4401, 4390, 4472, 4468, 4406, 4385, 4413, 4408, 4400, 4401, 4390, 4477, 3841, 3858, 3849,
            3911, 3886, 3850, 3846, 3840, 3842, 3889, 3854, 3842, 3856, 3913, 3851, 3848, 3846, 3843, 3919, 3949, 3911,
            3911, 3911, 3911, 12097, 3851, 3842, 3915, 3911, 3854, 3850, 3846, 3840, 3842, 3883, 3848, 3846, 3843, 3842,
            3861, 3915, 3911, 3845, 3858, 3854, 3851, 3843, 3842, 3861, 3918, 11359, 11346, 11355, 11335, 11346, 11333,
            4729, 4708, 4725, 4733, 11024, 11025, 11062, 11019, 11034, 11026, 11059, 11024, 11025, 11032, 11068, 11027,
            11030, 11036, 11028, 11034, 11035, 11059, 11030, 11020, 11019, 11034, 11025, 11034, 11021, 2272, 2273, 2246,
            2299, 2282, 2274, 2268, 2278, 2273, 2280, 2275, 2282, 2252, 2275, 2278, 2284, 2276, 2282, 2283, 2243, 2278,
            2300, 2299, 2282, 2273, 2282, 2301
        )

        // Restores the string stored XOR-ed with key in ENCODED[start, end)
        private fun decode(start: Int, end: Int, key: Int): String {
            // The result holds one char per slot in the half-open range, so decode(36, 58, 2065)
            // returns 22 chars; an end past the table size throws while reading ENCODED.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
