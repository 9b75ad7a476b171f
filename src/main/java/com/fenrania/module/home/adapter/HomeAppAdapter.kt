/*
 * Binds one grid cell per EntityVAppInfo and keeps cells in step with cloning, install, launch and
 * VIP state. The full convert draws every indicator from the item and a cached User read from
 * MmkvStore. The payload convert redraws only part of a cell for integer codes 1 to 7; codes 2 and
 * 3 play an animation and then send code 4, so a cell moves from cloning to installed in two
 * passes. A bubble popup is anchored to the first cell and shown from an observed boolean, with
 * the attach and detach callbacks gating it through two flags. Keys and colours come from decode,
 * which XORs slices of a companion short table.
 */
package com.fenrania.module.home.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.settings.MmkvStore
import com.blankj.utilcode.util.CacheDiskStaticUtils
import coil.Coil
import coil.request.ImageRequest
import cc.nortevex.singleclick.setSingleClick
import cn.renlenor.fcore.extension.getBinding
import cn.renlenor.fcore.extension.withBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ItemHomeRvBinding
import com.fenrania.module.home.cache.observeBoolean
import com.fenrania.module.home.ui.view.EnterAnimController
import com.fenrania.module.home.view.CustomBubbleAttachPopup
import kotlin.experimental.xor

/** 应用展示列表Adapter */
internal class HomeAppAdapter(val activity: FragmentActivity) :
    BaseQuickAdapter<EntityVAppInfo, BaseViewHolder>(R.layout.item_home_rv_layout) {

    /*点击事件*/
    lateinit var onItemSingleClickedListener: (BaseViewHolder, EntityVAppInfo) -> Unit

    /*右侧更多*/
    lateinit var onItemHomeRightMoreListener: (BaseViewHolder, EntityVAppInfo) -> Unit

    /**
     * Cached user that decides the VIP dot: null or vipStatus 0 counts as non-VIP. Both convert
     * overloads reload it when it is null or vipStatus is 1, so a user cached with status 0 stays
     * until reloadUser runs.
     */
    private var user: User? = null

    init {
        // The slice 8 to 24 gives a 16-character key; null is the default when nothing is stored
        // under it.
        user = MmkvStore.getInstance().getParcelable(decode(8, 24, 2713), User::class.java, null)

        // Each value emitted for this key goes to onPopShowChanged, which shows, hides or defers
        // the bubble.
        observeBoolean(decode(24, 41, 9232), activity){
            onPopShowChanged(adapter = this ,show = it)
        }
    }

    /** Stores the grid's clones where the screens that list them read them, with each app's icon cached. */
    fun storeList(list: List<EntityVAppInfo>) {
        // An icon is cached under the package name only when no drawable is cached there yet, so
        // existing entries are never overwritten.
        list.forEach { if (CacheDiskStaticUtils.getDrawable(it.packageName) == null) CacheDiskStaticUtils.put(it.packageName, it.iconRemote) }
        // The whole list is written as JSON under the key that payload code 5 reads back and
        // rewrites.
        MmkvStore.getInstance().putString(decode(350, 372, 4639), Gson().toJson(list))
    }

    /** 用户更新*/
    fun reloadUser(){
        // Same read as in init, run again so the VIP dots follow a login or status change on the
        // next bind.
        user = MmkvStore.getInstance().getParcelable(decode(111, 127, 5033), User::class.java, null)
    }

    //创建ViewHolder并绑定ViewBinding
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).withBinding { ItemHomeRvBinding.bind(it) }

    /**
     * Full bind: it recomputes every dot, the name, the icon and the more button from the item,
     * then attaches click handlers.
     */
    override fun convert(holder: BaseViewHolder, info: EntityVAppInfo) {
        // The position comes from the data list, not the holder. Positions 0 to 2 never show the
        // VIP dot.
        val index = getItemPosition(info)
        // A cached status of 1 is re-read on every bind, so a change from 1 to 0 shows up without
        // calling reloadUser.
        if(user == null || user!!.vipStatus == 1){
            user = MmkvStore.getInstance().getParcelable(decode(143, 159, 5433), User::class.java, null)
        }
        val binding = holder.getBinding<ItemHomeRvBinding>()
        //设置VIp
        binding.ivVipDot.visibility = run {
            // Example: an installed, idle, non-cloning app at position 3 with no stored user gets
            // the dot, and the same app at position 2 does not. INVISIBLE keeps its layout space.
            if ((user == null || user!!.vipStatus == 0) &&
                !info.isCloning && info.isInstalled && index >= 3 && !info.isAppRunning) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        //设置初次使用
        binding.ivLaunchDot.visibility = if(!info.isCloning && !info.isFirstOpen && info.isInstalled){
            // Shown for installed apps still marked not yet opened. Payload code 5 sets
            // isFirstOpen and hides this dot.
            View.VISIBLE
        } else {
            View.GONE
        }

        //APP图标
        if (info.iconUrl.isNullOrEmpty()) {
            // iconUrl is used when present, and iconRemote when it is null or empty. Coil loads
            // the image asynchronously into the view.
            val imageView = binding.ivAppIcon
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(info.iconRemote).target(imageView).build())
        } else {
            val imageView = binding.ivAppIcon
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(info.iconUrl!!).target(imageView).build())
        }

        //APP名称
        if(info.customName.isNullOrEmpty()){
            // Name priority: customName first, then the cloning placeholder, then displayName when
            // isShowName is set, otherwise appName.
            if (info.isCloning) {
                //如果是正在克隆中
                binding.tvName.text = FApp1.getInstance().getString(R.string.str_item_text_cloning)
                // The slice 283 to 290 yields a 7-character colour string for Color.parseColor.
                binding.tvName.setTextColor(Color.parseColor(decode(283, 290, 4285)))
            } else {
                if(info.isShowName){
                    binding.tvName.setTextColor(Color.BLACK)
                    binding.tvName.text = info.displayName
                } else {
                    binding.tvName.setTextColor(Color.BLACK)
                    binding.tvName.text = info.appName
                }
            }
        } else {
            binding.tvName.text = info.customName
        }

        /*是否正在运行*/
        binding.ivGreenDot.visibility =
            if (info.isAppRunning) View.VISIBLE else View.INVISIBLE

        // The hot tag appears only for apps that are neither installed nor cloning.
        if (!info.isCloning && info.isHot && !info.isInstalled) {
            /*热度标签*/
            binding.ivHotDot.visibility = View.VISIBLE
        } else {
            binding.ivHotDot.visibility = View.INVISIBLE
        }

        /*右侧Title功能*/
        binding.btnRightMore.visibility = if (!info.isCloning && info.isInstalled) {
            // The more button is shown only for installed apps that are not cloning.
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        //APP图标点击事件
        if (::onItemSingleClickedListener.isInitialized) {
            // A listener left unassigned means no handler is attached on this bind. Repeat taps
            // within 1500 ms are collapsed by setSingleClick.
            binding.ivAppIcon.setSingleClick(1500, true) {
                onItemSingleClickedListener.invoke(holder,info)
            }
        }
        if (::onItemHomeRightMoreListener.isInitialized) {
            // The same guard as the icon click, with a 1000 ms window.
            binding.btnRightMore.setSingleClick(1000, false) {
                onItemHomeRightMoreListener.invoke(holder,info)
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        //首项移出窗口时不再展示气泡
        if (holder.adapterPosition == 0) {
            // Once the first cell leaves the screen, onPopShowChanged stops showing the bubble and
            // dismisses it on the next false or blocked value.
            canShow = false
        }
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        //需要在首项可见的时候，检测是否展示气泡
        if (holder.adapterPosition == 0) {
            // The first cell is visible again, so the bubble is re-anchored to its root view,
            // which may be a different view after recycling.
            canShow = true
            val binding = holder.getBinding<ItemHomeRvBinding>()
            pop.popupInfo.atView = binding.root
            if (isShowPop) {
                if(!pop.isShow){
                    // The flag is cleared before show, so a request recorded while the bubble
                    // could not be shown is played once.
                    isShowPop = false
                    pop.show()
                }
            }
        }
    }

    /**
     * Empty override: nothing is released when a holder is recycled.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
    }

    /* 气泡展示 */
    private var isShowPop = false
    /* 是否可展示气泡 */
    private var canShow = false

    /* 气泡弹窗 */
    val pop by lazy {
        // The popup is built lazily on first use, so it is created only after the adapter has a
        // context.
        XPopup.Builder(context).offsetY(20)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isClickThrough(true)
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(true)
            .hasStatusBar(true)
            .isRequestFocus(false)
            .asCustom(
                CustomBubbleAttachPopup(activity, 1)
                    .setBubbleOffset(XPopupUtils.dp2px(context, -13f))
                    .setBubbleBgColor(context.resources.getColor(R.color.colorAccent))
                    .setArrowWidth(XPopupUtils.dp2px(context, 20f))
                    .setBubbleRadius(XPopupUtils.dp2px(context, 3f))
            )
    }

    /**
     * Partial bind. Only the first payload is read and cast to Int, so the payload list must be
     * non-empty and start with an Int. Codes outside 1 to 7 change nothing beyond super.convert.
     */
    override fun convert(
        holder: BaseViewHolder,
        info: EntityVAppInfo,
        list: List<Any>
    ) {
        // The base call runs before the switch.
        super.convert(holder, info, list)
        if(user == null || user!!.vipStatus == 1){
            user = MmkvStore.getInstance().getParcelable(decode(334, 350, 5888), User::class.java, null)
        }
        when(list[0] as Int){
            1 -> {
                /* 删除页面刷新VIP图层 */
                val binding = holder.getBinding<ItemHomeRvBinding>()
                // Unlike the full bind, this uses the holder's current position, so the
                // first-three rule follows the cell after removals.
                val index =holder.adapterPosition
                if(index >= 3 && !info.isAppRunning ){
                    // Example: position 5, not running, no user gives a visible dot; a user with
                    // vipStatus 1 hides it.
                    if(user == null || user!!.vipStatus == 0){
                        binding.ivVipDot.visibility = View.VISIBLE
                    } else {
                        binding.ivVipDot.visibility = View.INVISIBLE

                    }
                } else {
                    binding.ivVipDot.visibility = View.INVISIBLE
                }

                // Code 1 always hides the hot tag, whatever the item's isHot value.
                binding.ivHotDot.visibility =  View.INVISIBLE
                /*是否正在运行*/
                binding.ivGreenDot.visibility = if(!info.isAppRunning) View.INVISIBLE else View.VISIBLE
            }
            2 -> {
                //播放动画，结束后刷新为安装结束状态
                val animLayout = holder.getBinding<ItemHomeRvBinding>().itemAnimLayout
                // The overlay is made visible before the animation starts and hidden again in the
                // end callback.
                animLayout.visibility = View.VISIBLE
                EnterAnimController(animLayout).play {
                    animLayout.visibility = View.GONE
                    // The item is mutated in place, so a later full bind also sees it as
                    // installed.
                    info.isCloning = false
                    info.isInstalled = true
                    // Code 4 then redraws the name, dots and more button. The position is read
                    // when the animation ends, so a cell that moved meanwhile is refreshed at its
                    // new place.
                    notifyItemChanged(holder.adapterPosition, 4)
                }
            }
            3 -> {
                //执行克隆操作
                val binding = holder.getBinding<ItemHomeRvBinding>()
                // Code 3 first shows the cloning look (hot tag off, icon reloaded, placeholder
                // name) and then runs the same animation and hand-off as code 2.
                binding.ivHotDot.visibility = View.INVISIBLE
                if (info.iconUrl.isNullOrEmpty()) {
                    val imageView = binding.ivAppIcon
                    Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(info.iconRemote).target(imageView).build())
                } else {
                    val imageView = binding.ivAppIcon
                    Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(info.iconUrl!!).target(imageView).build())
                }
                binding.tvName.text = FApp1.getInstance().getString(R.string.str_item_text_cloning)
                // Same colour decode as the full bind, using a different slice and key.
                binding.tvName.setTextColor(Color.parseColor(decode(496, 503, 7940)))

                //播放动画 -
                val constraintLayout = binding.itemAnimLayout
                constraintLayout.visibility = View.VISIBLE
                EnterAnimController(constraintLayout).play {
                    constraintLayout.visibility = View.GONE
                    info.isCloning = false
                    info.isInstalled = true
                    notifyItemChanged(holder.adapterPosition, 4)
                }
            }
            4 -> {
                //安装并启动结束
                val binding = holder.getBinding<ItemHomeRvBinding>()
                // Installed state after cloning: the VIP rule here skips the running check that
                // the full bind and code 1 apply.
                val position = holder.adapterPosition
                //APP名称
                if(info.customName.isNullOrEmpty()){
                    // Same name priority as the full bind, minus the cloning placeholder.
                    if(info.isShowName){
                        binding.tvName.setTextColor(Color.BLACK)
                        binding.tvName.text = info.displayName
                    } else {
                        binding.tvName.setTextColor(Color.BLACK)
                        binding.tvName.text = info.appName
                    }
                } else {
                    binding.tvName.text = info.customName
                }
                if((user == null || user!!.vipStatus == 0) && position >= 3){
                    binding.ivVipDot.visibility = View.VISIBLE
                } else {
                    binding.ivVipDot.visibility = View.INVISIBLE
                }

                /*是否初次使用*/
                binding.ivLaunchDot.visibility =
                    if (!info.isFirstOpen){
                        // isFirstOpen false means not yet opened, so the launch dot shows.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                /*右侧Title功能*/
                binding.btnRightMore.visibility =  View.VISIBLE
            }
            5 -> {
                //已打开过，更新本地保存的列表
                info.isFirstOpen = true
                holder.getBinding<ItemHomeRvBinding>().ivLaunchDot.visibility = View.GONE
                // The TypeToken keeps the generic element type for Gson at runtime.
                val typeToken = object : TypeToken<MutableList<EntityVAppInfo>>() {}.type
                val key = decode(350, 372, 4639)
                val dataStr = MmkvStore.getInstance().getString(key, "")
                // An empty stored string makes Gson return null, which leads to the branch that
                // saves a list with only this item.
                val dDatas: MutableList<EntityVAppInfo>? = Gson().fromJson(dataStr, typeToken)
                if (dDatas == null) {
                    val list =  arrayListOf(info)
                    MmkvStore.getInstance().putString(
                        key,
                        Gson().toJson(list)
                    )
                } else {
                    // The lookup uses EntityVAppInfo equality. When no stored entry matches,
                    // nothing is written.
                    val indexOf = dDatas.indexOf(info)
                    if(indexOf != -1){
                        dDatas[indexOf].isFirstOpen = true
                        MmkvStore.getInstance().putString(
                            key,
                            Gson().toJson(dDatas)
                        )
                    }
                }
            }
            6 -> {
                //隐藏VIP图标
                if(holder.adapterPosition == 0)return
                val binding = holder.getBinding<ItemHomeRvBinding>()
                if(info.isInstalled){
                    // Only installed items are changed. Others keep the visibility they already
                    // had.
                    binding.ivVipDot.visibility = View.INVISIBLE
                }
            }
            7 -> {
                //显示VIP图标
                if(holder.adapterPosition < 3)return
                val binding = holder.getBinding<ItemHomeRvBinding>()
                if(info.isInstalled){
                    binding.ivVipDot.visibility = View.VISIBLE
                }
            }
        }

    }

    /*气泡*/
    private fun onPopShowChanged(adapter: HomeAppAdapter, show: Boolean?) {
        // Any exception here, including the one thrown when show is null and hits the !! operator,
        // is printed and swallowed, so a bad value only skips this update.
        try {
            // No anchor yet, or the app-wide flag is set: the request is stored in isShowPop, and
            // onViewAttachedToWindow replays it for the first cell.
            if(pop.popupInfo.atView == null || FApp1.getInstance().isShowDialogFrist){
                //暂不能展示，记录状态
                adapter.isShowPop = show!!
            } else if (show!! && adapter.canShow) {
                //根据列表数据数量判定
                val hasManyItems = adapter.data.size >= 9
                // This branch is only reached when canShow is already true, so the bubble is shown
                // only if it is not visible yet.
                if (!pop.isShow && (!hasManyItems || adapter.canShow)) {
                    pop.show()
                }
            } else {
                // A false value, or a true value while the first cell is off screen, dismisses a
                // visible bubble.
                if (pop.isShow) {
                    pop.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Packed string data. Each decode call reads one contiguous slice with its own XOR value,
         * and some slices are read by more than one call.
         */
        private val encodedStrings = shortArrayOf(
            10051, 10049, 10070, 10059, 10068, 10059, 10070, 10075, 2794, 2793, 2758,
            2802, 2812, 2784, 2758, 2796, 2794, 2812, 2795, 2758, 2800, 2807, 2815,
            2806, 9298, 9285, 9283, 9295, 9307, 9301, 9289, 9295, 9304, 9311, 9309,
            9301, 9295, 9311, 9280, 9301, 9310, 7441, 7437, 7436, 7446, 7489, 7509,
            2380, 2385, 6973, 6945, 6944, 6970, 7021, 7033, 11649, 11725, 11722, 11721,
            11713, 11712, 11735, 372, 313, 292, 309, 317, 11626, 11638, 11639, 11629,
            11578, 11566, 4818, 4766, 4761, 4762, 4754, 4755, 4740, 1697, 1772, 1777,
            1760, 1768, 7157, 7154, 7153, 7161, 7160, 7151, 4123, 4124, 4127, 4119,
            4118, 4097, 4591, 4512, 4534, 4519, 4606, 4588, 4589, 3721, 3782, 3792,
            3777, 3736, 3722, 3723, 5082, 5081, 5110, 5058, 5068, 5072, 5110, 5084,
            5082, 5068, 5083, 5110, 5056, 5063, 5071, 5062, 6701, 6716, 6703, 6712,
            6707, 6697, 2111, 2104, 2107, 2099, 2098, 2085, 3516, 3489, 3504, 3512,
            5450, 5449, 5478, 5458, 5468, 5440, 5478, 5452, 5450, 5468, 5451, 5478,
            5456, 5463, 5471, 5462, 6435, 6447, 6446, 6452, 6437, 6456, 6452, 1615,
            1616, 1647, 1618, 1603, 1611, 1646, 1609, 1611, 1603, 1639, 1622, 1622,
            1647, 1605, 1609, 1608, 12024, 12011, 12016, 11966, 11991, 12019, 12031, 12025,
            12027, 11976, 12023, 12027, 12009, 11952, 12018, 12017, 12031, 12026, 11958, 11924,
            11966, 11966, 11966, 11966, 3768, 12018, 12027, 11954, 11966, 12023, 12019, 12031,
            12025, 12027, 11986, 12017, 12031, 12026, 12027, 12012, 11954, 11966, 12028, 12011,
            12023, 12018, 12026, 12027, 12012, 11959, 3134, 3117, 3126, 3192, 3089, 3125,
            3129, 3135, 3133, 3086, 3121, 3133, 3119, 3190, 3124, 3127, 3129, 3132, 3184,
            3154, 3192, 3192, 3192, 3192, 11390, 3114, 3121, 3188, 3192, 3121, 3125, 3129,
            3135, 3133, 3092, 3127, 3129, 3132, 3133, 3114, 3188, 3192, 3130, 3117, 3121,
            3124, 3132, 3133, 3114, 3185, 4254, 4235, 4229, 4345, 4234, 4350, 4344, 3917,
            3931, 3905, 3942, 3931, 3914, 3906, 3943, 3904, 3906, 3914, 3965, 3910, 3912,
            3911, 3931, 3938, 3904, 3933, 3914, 10466, 10469, 10470, 10478, 10479, 10488, 2533,
            2530, 2529, 2537, 2536, 2559, 12137, 12148, 12133, 12141, 83, 66, 90, 79,
            76, 66, 71, 80, 6003, 6000, 5983, 5995, 5989, 6009, 5983, 6005,
            6003, 5989, 6002, 5983, 5993, 5998, 5990, 5999, 4684, 4687, 4672, 4692, 4698,
            4678, 4672, 4695, 4688, 4683, 4672, 4702, 4687, 4687, 4684, 4672, 4699, 4698,
            4691, 4698, 4683, 4698, 1759, 1747, 1746, 1736, 1753, 1732, 1736, 2717, 2690,
            2749, 2688, 2705, 2713, 2748, 2715, 2713, 2705, 2741, 2692, 2692, 2749, 2711,
            2715, 2714, 10323, 10304, 10331, 10261, 10364, 10328, 10324, 10322, 10320, 10339, 10332,
            10320, 10306, 10267, 10329, 10330, 10324, 10321, 10269, 10303, 10261, 10261, 10261, 10261,
            2067, 10329, 10320, 10265, 10261, 10332, 10328, 10324, 10322, 10320, 10361, 10330, 10324,
            10321, 10320, 10311, 10265, 10261, 10327, 10304, 10332, 10329, 10321, 10320, 10311, 10268,
            10415, 10428, 10407, 10473, 10368, 10404, 10408, 10414, 10412, 10399, 10400, 10412, 10430,
            10471, 10405, 10406, 10408, 10413, 10465, 10435, 10473, 10473, 10473, 10473, 2287, 10427,
            10400, 10469, 10473, 10400, 10404, 10408, 10414, 10412, 10373, 10406, 10408, 10413, 10412,
            10427, 10469, 10473, 10411, 10428, 10400, 10405, 10413, 10412, 10427, 10464, 7975, 7986,
            7996, 8000, 7987, 8007, 8001, 4894, 4867, 4882, 4890, 4918, 4889, 4894, 4890,
            4923, 4886, 4878, 4888, 4866, 4867, 1027, 1028, 1031, 1039, 1038, 1049, 1093,
            1036, 1038, 1055, 1085, 1026, 1038, 1052, 1065, 1026, 1029, 1039, 1026, 1029, 1036,
            1111, 1058, 1055, 9293, 1065, 1026, 1029, 1039, 1026, 1029, 1036, 1109, 1091, 1090,
            1093, 1026, 1055, 1038, 1030, 1066, 1029, 1026, 1030, 1063, 1034, 1042, 1028, 1054,
            1055, 3281, 3280, 3319, 3274, 3291, 3283, 3318, 3281, 3283, 3291, 3308, 3287, 3289,
            3286, 3274, 3315, 3281, 3276, 3291, 3314, 3287, 3277, 3274, 3291, 3280, 3291, 3276,
            11596, 11597, 11626, 11607, 11590, 11598, 11632, 11594, 11597, 11588, 11599, 11590, 11616, 11599,
            11594, 11584, 11592, 11590, 11591, 11631, 11594, 11600, 11607, 11590, 11597, 11590, 11601
        )

        /** 解密函数，根据索引和整型参数x计算并返回解密后的字符串 */
        private fun decode(startIndex: Int, endIndex: Int, x: Int): String {
            // The end index is exclusive, so decode(350, 372, 4639) reads 22 entries.
            val length = endIndex - startIndex
            val result = CharArray(length)
            for (i in 0 until length) {
                // x is cut to 16 bits, XORed with each short, and the result becomes one UTF-16
                // char.
                result[i] = (encodedStrings[startIndex + i] xor x.toShort()).toInt().toChar()
            }
            return String(result)
        }
    }

}
