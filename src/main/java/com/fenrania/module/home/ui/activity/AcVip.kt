/*
 * Shows a subscription purchase screen: it lists plans and benefit lines from a shared home view
 * model, starts a billing purchase for the selected plan, and redraws the member badge and expiry
 * text. initView wires the views and subscribes to view-model LiveData and to keyed string and
 * boolean events, while initData starts the data load in the lifecycle scope. The selected plan's
 * SKU lives in currentGoods; every arriving plan list selects its first entry, and the buy button
 * and the purchase event read it. A user saved in MmkvStore marks a logged-in session; without
 * one, the buy button first logs in with a device token. Purchase, restore and pay outcomes arrive
 * as single-entry maps keyed by success, and the true key is checked before the false key.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cc.nortevex.singleclick.setSingleClick
import cn.renlenor.fcore.extension.observeLiveData
import cn.renlenor.fcore.ntv.FNativeTool
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.Gson
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.billing.BillingManager2
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import app.deviceid.crypto.DeviceIdProvider
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.AcHomeVipBinding
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.entiy.AppItem
import com.fenrania.module.home.cache.createViewModelLazy
import com.fenrania.module.home.cache.observeBoolean
import com.fenrania.module.home.cache.observeString
import com.fenrania.module.home.cache.showHomeView
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.module.home.service.CheckErrorService
import com.fenrania.module.home.service.CheckPayResultService
import com.fenrania.module.home.adapter.VipDescAdapter
import com.fenrania.module.home.adapter.VipGoodsAdapter
import com.fenrania.module.home.view.adapter.decoration.FDecorationXY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormat
import app.log.Toaster
import app.settings.MmkvStore
import org.json.JSONException

/**
 * The ARouter Route annotation registers this activity under the given path, so other modules can
 * open it by path without referencing the class.
 */
@Route(path = "/home/act/Vip")
class AcVip : FBaseMutlLanguage() {

    /**
     * Stays false until updateGoodsList runs for the first time. While it is false, initView shows
     * the loading view. updateGoodsList then dismisses that view once and sets the flag, so later
     * plan lists do not dismiss it again.
     */
    private var firstShow = false
    val mBinding: AcHomeVipBinding by lazy { ViewBindingInflater(this)() as AcHomeVipBinding }
    /**
     * The delegate expression is evaluated while the activity is being constructed. The owner
     * activity is therefore whichever one FApp1 or CurrentActivityHolder reports at that moment,
     * and the ViewModelStore can belong to another screen, sharing its ViewModelHome. If both
     * lookups return null, the !! throws a NullPointerException during construction.
     */
    val vmHome: ViewModelHome by run {
        val activity: ComponentActivity =
            FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!
        createViewModelLazy(
            ViewModelHome::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Holds the SKU of the plan to buy. It stays empty until a plan list arrives, and an empty
     * value makes the buy button show the data-error toast instead of purchasing.
     */
    internal var currentGoods: String = ""
    /**
     * The adapter is created on first use, and its single-click listener is a VipAdapterBinder
     * that receives both this adapter and the activity.
     */
    val mAdapterGoods: VipGoodsAdapter by lazy {

        VipGoodsAdapter().apply {
            onItemSingleClickedListener = VipAdapterBinder(this, this@AcVip)
        }

    }

    val mAdapter: VipDescAdapter by lazy(AdapterFactory)

    override fun initView(savedInstanceState: Bundle?) {

        // This is the first access to mBinding, so the lazy binding is inflated here, before any
        // view below is touched.
        setContentView(mBinding.root)

        if (!firstShow) {
            showHomeView()
        }

        // Asks for fresh user data on every entry, and the result comes back through the userInfo
        // observer registered further down.
        vmHome.refreshUserInfo()

        // Binds the view model to the layout's vipInfo variable, so data-binding expressions in
        // the layout can read its fields.
        mBinding.vipInfo = vmHome
        mBinding.homeSettingVipTitlebar.setOnTitleBarListener(object : ClickListener {
            override fun onLeftClick(view: View?) {
                // Cancels the plan adapter's countdown before closing, so it does not keep running
                // after the screen is gone.
                mAdapterGoods.cancelCountDown()
                finish()
            }
        })
        mBinding.rvHomeVipDesc.run {
            adapter = mAdapter
            addItemDecoration(FDecorationXY(14))
        }

        mBinding.rvHomeVipBuyMenu.run {
            adapter = mAdapterGoods
            addItemDecoration(FDecorationXY(16))
        }

        // Shows the loading view, then branches three ways. With no plan selected, it hides the
        // view and shows a toast. With a plan but no stored user, it performs a device login
        // first. With a stored user, it starts the billing flow, and user data is refreshed when
        // the purchase callback fires.
        mBinding.btnHomeCallbackSubmit.setSingleClick(isShareSingleClick = false) {
            showHomeView()
            if (currentGoods.isNotEmpty()) {
                val params = HashMap<String, String>()
                // Logs the chosen SKU with the click event before any login or purchase step, so
                // the event is recorded even when those steps fail.
                params[decode(529, 542, 7647)] = currentGoods
                EventTracker2.instance.logEventInAppContext(decode(542, 562, 7318), params)
                // A User parcelable stored under this key is the only test for being logged in
                // here.
                if (MmkvStore.getInstance().getParcelable(decode(562, 578, 5137), User::class.java, null) == null) {
                    //未登录,先用设备标识登录
                    val tokenKey = decode(578, 594, 8171)
                    val token = MmkvStore.getInstance().getString(tokenKey, "")
                    // An empty saved token means no earlier device login, so one has to be derived
                    // from the device id.
                    if (token.isEmpty()) {
                        val deviceId = DeviceIdProvider.getDeviceId(this)
                        // Without a device id, no login token can be built, so the code records an
                        // event, hides the loading view and shows the data-error toast.
                        if (deviceId.isNullOrEmpty()) {
                            EventTracker2.instance.logEventInAppContext(decode(594, 624, 157))
                            dismissDialogIfShown()
                            Toaster.print(
                                FApp1.getInstance().resources.getString(R.string.str_home_main_error_data_tip)
                            )
                        } else {
                            // Saves the value FNativeTool.method1 returns for the device id under
                            // tokenKey. Later taps then read it back and take the else branch,
                            // skipping this step.
                            val encrypted = FNativeTool.method1(deviceId)
                            MmkvStore.getInstance().putString(tokenKey, encrypted)
                            vmHome.deviceLogin(encrypted, true)
                        }
                    } else {
                        vmHome.deviceLogin(token, true)
                    }
                } else {
                    // Clears the progress flag before handing control to the billing flow. The
                    // helper is nullable, so with no billing helper nothing is launched and no
                    // callback arrives.
                    vmHome.showProgress.set(false)
                    BillingManager2.getInstance().getBillingHelper()
                        ?.launchPurchase(this, currentGoods, decode(626, 631, 11119)) {
                            refreshVipData()
                        }
                }
            } else {
                dismissDialogIfShown()
                Toaster.print(
                    FApp1.getInstance().resources.getString(R.string.str_home_main_error_data_tip)
                )
            }
        }

        // These two keyed string events hide and show the loading view, so other code can drive
        // that view without a reference to this activity.
        observeString(decode(831, 838, 7379), this, Observer {
            dismissDialogIfShown()
        })
        observeString(decode(838, 843, 10563), this, Observer {
            showHomeView()
        })

        // Each LiveData gets its own handler object built with this activity, and observeLiveData
        // registers them against this activity as the observer owner.
        observeLiveData(vmHome.purchaseResult, PurchaseUpdateHandler(this))
        observeLiveData(vmHome.restoreResult, PurchaseStateHandler(this))
        observeLiveData(vmHome.goodsInfo, ProductListHandler(this))
        observeLiveData(vmHome.userInfo, UserInfoHandler(this))
        // If reading alertInfo or payResult throws UninitializedPropertyAccessException, the stack
        // trace is printed and the observers in this block are skipped. Observers already
        // registered above stay active.
        try {
            observeLiveData(vmHome.alertInfo, OrderDetailHandler(this))
            observeLiveData(vmHome.payResult, PurchaseMessageHandler(this))
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }

        // A keyed event that only re-requests user info, posted onto the main dispatcher through
        // the lifecycle scope.
        observeString(decode(843, 858, 3645), this, Observer {
            lifecycleScope.launch(Dispatchers.Main) {
                refreshVipData()
            }
        })

        // On true, this starts the purchase of currentGoods without the extra argument the buy
        // button passes, then redraws the header from the stored user. On false, it hides the
        // loading view and shows the data-error toast.
        observeBoolean(decode(858, 877, 5089), this, Observer {
            if (it) {
                vmHome.showProgress.set(false)
                BillingManager2.getInstance().getBillingHelper()?.launchPurchase(this, currentGoods) {
                    refreshVipData()
                }
                // The header is redrawn only when a user is stored. A vipType outside 0, 1 and 2
                // leaves the nickname updated but the description and badge unchanged.
                val user = MmkvStore.getInstance().getParcelable(decode(244, 260, 6361), User::class.java, null)
                if (user != null) {
                    mBinding.tvHomeVipNick.text = user.nickname
                    when (user.vipType) {
                        0 -> {
                            val vipTime = mBinding.tvHomeVipNickDesc
                            vipTime.text = FApp1.getInstance().getString(R.string.str_home_user_novip_desc)
                            // The gradient runs horizontally over an estimated text width of
                            // textSize times character count; for example, 40 px text with 12
                            // characters spans 480 px. CLAMP repeats the end color past that
                            // width. With two positions, LinearGradient requires the color array
                            // to hold exactly two colors, or it throws IllegalArgumentException.
                            val gradient = LinearGradient(
                                0f, 0f, vipTime.paint.textSize * vipTime.text.length,
                                0f,
                                FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                                floatArrayOf(0f, 1f),
                                Shader.TileMode.CLAMP
                            )
                            vipTime.paint.shader = gradient
                            vipTime.invalidate()
                            mBinding.btnHomeVipStatus.setImageResource(R.mipmap.vip_no)
                        }

                        1 -> {
                            val vipTime = mBinding.tvHomeVipNickDesc
                            val endTime =
                                TimeUtils.millis2String(user.vipExpireTime * 1000L, DateFormat.getDateInstance())
                            vipTime.text = String.format(
                                FApp1.getInstance().getString(R.string.str_home_user_vip_end_time),
                                endTime
                            )
                            val gradient = LinearGradient(
                                0f, 0f, vipTime.paint.textSize * vipTime.text.length,
                                0f,
                                FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                                floatArrayOf(0f, 1f),
                                Shader.TileMode.CLAMP
                            )
                            vipTime.paint.shader = gradient
                            vipTime.invalidate()
                            mBinding.btnHomeVipStatus.setImageResource(R.mipmap.vip_yes)
                        }

                        2 -> {
                            //剩余天数按界面语言显示
                            when (FApp1.getInstance().lang) {
                                decode(348, 350, 4044), decode(350, 352, 11316) -> {
                                    val vipTime = mBinding.tvHomeVipNickDesc
                                    vipTime.text = String.format(
                                        FApp1.getInstance().getString(R.string.str_home_user_vip_ending_time),
                                        user.vipDays.toString()
                                    )
                                    val gradient = LinearGradient(
                                        0f, 0f, vipTime.paint.textSize * vipTime.text.length,
                                        0f,
                                        FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                                        floatArrayOf(0f, 1f),
                                        Shader.TileMode.CLAMP
                                    )
                                    vipTime.paint.shader = gradient
                                    vipTime.invalidate()
                                    mBinding.btnHomeVipStatus.setImageResource(R.mipmap.vip_yes)
                                }

                                decode(352, 354, 5167) -> {
                                    val vipTime = mBinding.tvHomeVipNickDesc
                                    if (user.vipDays == 1) {
                                        vipTime.text = String.format(
                                            FApp1.getInstance().getString(R.string.str_home_user_vip_ending_time),
                                            user.vipDays.toString() + decode(354, 358, 10571)
                                        )
                                    } else {
                                        vipTime.text = String.format(
                                            FApp1.getInstance().getString(R.string.str_home_user_vip_ending_time),
                                            user.vipDays.toString() + decode(358, 363, 11398)
                                        )
                                    }
                                    val gradient = LinearGradient(
                                        0f, 0f, vipTime.paint.textSize * vipTime.text.length,
                                        0f,
                                        FApp1.getInstance().resources.getIntArray(R.array.array_color_nick_desc),
                                        floatArrayOf(0f, 1f),
                                        Shader.TileMode.CLAMP
                                    )
                                    vipTime.paint.shader = gradient
                                    vipTime.invalidate()
                                    mBinding.btnHomeVipStatus.setImageResource(R.mipmap.vip_yes)
                                }
                            }
                        }
                    }
                }
            } else {
                dismissDialogIfShown()
                Toaster.print(
                    FApp1.getInstance().resources.getString(R.string.str_home_main_error_data_tip)
                )
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        // lifecycleScope cancels this load if the activity is destroyed before the load finishes.
        lifecycleScope.launch { LoadDataCoroutine(this@AcVip).load() }
    }

    /** Loads the plans and the server's offer; a failed load hides the loading and says so. */
    internal fun onRefreshRequested() {
        vmHome.getGoodsList(NetworkErrorAction(this))
        vmHome.getCommonDialog()
    }

    //获取订阅商品信息
    @Throws(JSONException::class)
    private fun querySkuDetails() {
        // Asks the billing library for SKU details. Only an OK response changes the screen: each
        // SKU becomes a VipGoods with a period label, the first one is selected and the button is
        // shown. Any other response code leaves everything as it was.
        BillingManager2.getInstance().querySkuDetails(object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(
                billingResult: BillingResult,
                list: MutableList<SkuDetails>?
            ) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val reversedList: List<AppItem.VipGoods>? =
                        list?.map {
                            // The tests go in order 360, 30, 7, then 1. So P1Y (360 days) gives
                            // the single-year label, P6M (180) fails the 360 test and gives 6
                            // months, P2W (14) gives 2 weeks, P7D gives 1 week, P12M gives a year,
                            // and P3D falls to 3 days. An empty period gives -1, which matches
                            // none of the tests and falls through to the days label.
                            val payCycle = when {
                                parsePeriodDays(it.subscriptionPeriod) % 360 == 0 -> {
                                    if (parsePeriodDays(it.subscriptionPeriod) / 360 == 1) {
                                        this@AcVip.getString(R.string.str_home_subs_vip_item_buy_year)
                                    } else {
                                        "${(parsePeriodDays(it.subscriptionPeriod) / 360)} ${this@AcVip.getString(R.string.str_home_subs_vip_item_buy_years)}"
                                    }
                                }

                                parsePeriodDays(it.subscriptionPeriod) % 30 == 0 -> {
                                    if (parsePeriodDays(it.subscriptionPeriod) / 30 == 1) {
                                        this@AcVip.getString(R.string.str_home_subs_vip_item_buy_month)
                                    } else {
                                        "${(parsePeriodDays(it.subscriptionPeriod) / 30)} ${this@AcVip.getString(R.string.str_home_subs_vip_item_buy_months)}"
                                    }
                                }

                                parsePeriodDays(it.subscriptionPeriod) % 7 == 0 -> {
                                    if (parsePeriodDays(it.subscriptionPeriod) / 7 == 1) {
                                        "${(parsePeriodDays(it.subscriptionPeriod) / 7)} ${
                                            this@AcVip.getString(
                                                R.string.str_home_subs_vip_item_buy_week
                                            )
                                        }"
                                    } else {
                                        "${(parsePeriodDays(it.subscriptionPeriod) / 7)} ${
                                            this@AcVip.getString(
                                                R.string.str_home_subs_vip_item_buy_weeks
                                            )
                                        }"
                                    }
                                }

                                parsePeriodDays(it.subscriptionPeriod) == 1 -> {
                                    "${(parsePeriodDays(it.subscriptionPeriod))} ${
                                        this@AcVip.getString(
                                            R.string.str_home_subs_vip_item_buy_day
                                        )
                                    }"
                                }

                                else -> {
                                    "${(parsePeriodDays(it.subscriptionPeriod))} ${
                                        this@AcVip.getString(
                                            R.string.str_home_subs_vip_item_buy_days
                                        )
                                    }"
                                }
                            }
                            // Only the label, price, introductory price and SKU are copied. No
                            // description or submit tip is set here, unlike the server list that
                            // updateGoodsList handles.
                            AppItem.VipGoods(
                                payCycle,
                                price = it.price,
                                introductoryPrice = it.introductoryPrice,
                                sku = it.sku
                            )
                        }?.toList()

                    val item = AppItem(
                        goods = reversedList
                    )

                    mBinding.btnHomeCallbackSubmit.text = this@AcVip.getString(R.string.str_home_vip_submit)


                    mBinding.btnHomeCallbackSubmit.visibility = View.VISIBLE //可以订阅了

                    // Expects at least one SKU: an empty result list makes get(0) throw
                    // IndexOutOfBoundsException. A null list skips both the selection and the SKU,
                    // leaving currentGoods empty.
                    item.goods?.get(0)?.selected = true
                    currentGoods = item.goods?.get(0)?.sku ?: ""
                    mAdapterGoods.setList(item.goods)
                }
            }
        })

    }

    // 将 P1W 这类订阅周期换算成天数,无法识别时返回 -1
    fun parsePeriodDays(str: String): Int {
        // The parser drops the first character, takes the last character as the unit and parses
        // everything in between as an integer. For example, P3M becomes p3m, giving unit m and
        // count 3, so 3 * 30 = 90. A compound period such as P1Y6M leaves 1y6 in the middle, and
        // Integer.valueOf throws NumberFormatException.
        if (TextUtils.isEmpty(str)) return -1
        val vip = str.lowercase()
        val c = vip[vip.length - 1]
        val cs = vip.substring(1, vip.length - 1)
        val d = Integer.valueOf(cs)
        val separator = decode(802, 803, 8038)
        StringBuilder().append(str).append(separator).append(d).append(separator).append(c)
        if (c == 'd') {
            return d
        } else if (c == 'm') {
            return d * 30
        } else if (c == 'w') {
            return d * 7
        } else if (c == 'y') {
            // A year counts as 12 months of 30 days, so P1Y gives 360. That is why the period
            // labeling tests divisibility by 360 rather than 365.
            return d * 12 * 30
        }
        return -1
    }


    /**
     * Shows the guide at most once per stored flag. The flag is cleared before show() runs, so the
     * guide is not shown again even if show() fails. When vipGuide has no value, the flag stays
     * true and a later call can still show the guide. The info argument is not read.
     */
    internal fun showVipGuide(info: AlertInfo?) {
        val guideKey = decode(124, 147, 1328)
        val vipGuide =
            MmkvStore.getInstance().getBoolean(guideKey, true)
        if (vipGuide && vmHome.vipGuide.value != null) {

            MmkvStore.getInstance().putBoolean(guideKey, false)
            vmHome.vipGuide.value!!.show()

        }
    }

    internal fun updateGoodsList(p2: AppItem?) {

        // The first plan list to arrive ends the initial loading view that initView showed while
        // firstShow was false.
        if (!firstShow) {
            firstShow = true
            dismissDialogIfShown()
        }

        if (p2 != null) {
            if (!p2.descs.isNullOrEmpty()) {
                // Every description must carry text, because a null text makes the !! throw a
                // NullPointerException.
                mAdapter.setList(p2.descs.map {
                    it.text!!
                })
            }

            if (!p2.goods.isNullOrEmpty()) {
                // The first plan's submitTip must be non-null because of the !!. A non-empty tip
                // is placed between two fixed fragments and rendered with Html.fromHtml under the
                // button label, while an empty tip leaves the plain label.
                if (p2.goods[0].submitTip!!.isNotEmpty()) {
                    val vipStr =
                        getString(R.string.str_home_vip_submit) + decode(147, 174, 6123) + p2.goods[0].submitTip + decode(174, 197, 5880)
                    mBinding.btnHomeCallbackSubmit.text = Html.fromHtml(vipStr)
                } else {
                    mBinding.btnHomeCallbackSubmit.text = getString(R.string.str_home_vip_submit)
                }

                mBinding.btnHomeCallbackSubmit.visibility = View.VISIBLE //可以订阅了

                // Marks the first plan as selected before handing the list to the adapter, so the
                // highlighted row and currentGoods refer to the same plan.
                p2.goods[0].selected = true
                currentGoods = p2.goods[0].sku ?: ""
                mAdapterGoods.setList(p2.goods)
            }

        }

    }

    /**
     * The map is expected to hold one entry. If it held both keys, only the true entry would be
     * handled. Either outcome starts CheckErrorService with the purchase token; the failure path
     * also attaches the whole Purchase serialized by Gson.
     */
    internal fun handleRestoreResult(it: Map<Boolean, Purchase>?) {
        if (it != null) {
            when {
                it.containsKey(true) -> {
                    val purchase = it[true] //购买成功的订单
                    //指定订阅成功,启动服务
                    val intent = Intent(this, CheckErrorService::class.java)
                    // The intent type is set to the current time in milliseconds, so intents
                    // started at different moments do not compare equal under Intent.filterEquals.
                    intent.type = System.currentTimeMillis().toString()
                    intent.putExtra(decode(649, 653, 7657), purchase?.purchaseToken)
                    startService(intent)
                }

                it.containsKey(false) -> {
                    val purchase = it[false] //购买错误的订单
                    val intent = Intent(this, CheckErrorService::class.java)
                    intent.type = System.currentTimeMillis().toString()
                    intent.putExtra(decode(649, 653, 7657), purchase?.purchaseToken)

                    val p2 = Gson().toJson(purchase)
                    intent.putExtra(decode(653, 657, 10399), p2)

                    startService(intent)
                }

            }
        }
    }

    private fun refreshVipData() {
        vmHome.refreshUserInfo()
    }

    /**
     * On success, this refreshes user data and removes a disk cache entry. For a logged-in user,
     * it also waits 3000 ms on the main dispatcher before requesting subscription info, and
     * lifecycleScope cancels that wait if the activity is destroyed first. On failure, it passes
     * the Purchase to checkFailedPurchase.
     */
    internal fun handlePurchaseResult(it: Map<Boolean, Purchase>?) {
        if (it != null) {
            when {
                it.containsKey(true) -> {
                    val purchase = it[true] //购买成功的订单
                    //处理成功,刷新vip数据
                    refreshVipData()

                    CacheDiskStaticUtils.remove(decode(657, 665, 1708))

                    //如果登录了,刷新用户vip信息
                    val tempUser = MmkvStore.getInstance().getParcelable(decode(665, 681, 1905), User::class.java, null)
                    if (tempUser != null) {
                        //登录了
                        try {
                            lifecycleScope.launch(Dispatchers.Main) {
                                delay(3000)
                                vmHome.getSubsUserInfo(true)
                            }
                        } catch (e: UninitializedPropertyAccessException) {
                            e.printStackTrace()
                        }
                    }

                }

                it.containsKey(false) -> {
                    val purchase = it[false] //购买错误的订单

                    try {
                        // The false entry must hold a Purchase, because a null value makes the !!
                        // throw a NullPointerException before checkFailedPurchase is called.
                        vmHome.checkFailedPurchase(purchase!!)
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Follows the same success path as handlePurchaseResult but requests subscription info
     * immediately, with no delay. On failure, it hands the stored string to CheckPayResultService
     * instead of checking it here.
     */
    internal fun handlePayResult(it: Map<Boolean, String>?) {

        if (it != null) {
            when {
                it.containsKey(true) -> {
                    val purchase = it[true] //购买成功的订单
                    //处理成功,刷新vip数据
                    refreshVipData()
                    CacheDiskStaticUtils.remove(decode(681, 689, 8096))

                    //如果登录了,刷新用户vip信息
                    val tempUser = MmkvStore.getInstance().getParcelable(decode(689, 705, 10630), User::class.java, null)
                    if (tempUser != null) {
                        //登录了
                        try {
                            vmHome.getSubsUserInfo(true)
                        } catch (e: UninitializedPropertyAccessException) {
                            e.printStackTrace()
                        }
                    }

                }

                it.containsKey(false) -> {
                    val purchase = it[false] //购买错误的订单

                    val intent = Intent(this, CheckPayResultService::class.java)
                    intent.type = System.currentTimeMillis().toString()
                    intent.putExtra(decode(705, 709, 7608), purchase)

                    startService(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Works from vipStatus, whereas the purchase-event header code works from vipType. Status 0
     * shows the non-member badge, and status 1 shows the member badge with the expiry date in a
     * gradient. Both hide the loading view, as does a null user, while any other status leaves the
     * view showing.
     */
    internal fun applyUserVip(it: User?) {
        if (it != null) {
            mBinding.apply {
                when (it.vipStatus) {
                    0 -> {
                        btnHomeVipStatus.setImageResource(R.mipmap.vip_no)
                        dismissDialogIfShown()
                    }

                    1 -> {
                        btnHomeVipStatus.setImageResource(R.mipmap.vip_yes)
                        // The expiry time is converted from seconds to milliseconds and formatted
                        // in the default locale's date style, as in the purchase-event header.
                        tvHomeVipNickDesc.text =
                            String.format(
                                FApp1.getInstance()
                                    .getString(R.string.str_home_user_vip_end_time),
                                TimeUtils.millis2String((it.vipExpireTime * 1000L), DateFormat.getDateInstance()),
                            )

                        val gradient = LinearGradient(
                            0f, 0f, tvHomeVipNickDesc.paint.textSize * tvHomeVipNickDesc.text.length,
                            0f,
                            FApp1.getInstance().getResources().getIntArray(R.array.array_color_nick_desc),
                            floatArrayOf(0f, 1f),
                            Shader.TileMode.CLAMP
                        )
                        tvHomeVipNickDesc.paint.setShader(gradient)
                        tvHomeVipNickDesc.invalidate()
                        dismissDialogIfShown()

                    }
                }
            }
        } else {
            dismissDialogIfShown()
        }
    }

    companion object {
        /**
         * Holds every string constant this class uses, stored as shorts. Each call to decode reads
         * its own slice of this array with its own key.
         */
        private val encodedChars = shortArrayOf(
            7438, 7457, 7434, 7437, 7431, 7434, 7437, 7428, 7501, 7447, 7445, 7467, 7436, 7438,
            7430, 7477, 7434, 7443, 7469, 7434, 7424, 7432, 7463, 7430, 7440, 7424, 1766, 1761, 1764, 1764, 1785, 1764,
            1761, 1785, 1766, 1766, 6708, 6707, 6658, 6658, 6723, 6748, 6677, 6679, 6662, 6715, 6684, 6657, 6662, 6675,
            6684, 6673, 6679, 6746, 6747, 6748, 6677, 6679, 6662, 6689, 14932, 6656, 6701, 6682, 6685, 6687, 6679, 6701,
            6663, 6657, 6679, 6656, 6701, 6660, 6683, 6658, 6701, 6679, 6684, 6678, 6701, 6662, 6683, 6687, 6679, 6747,
            10769, 10778, 10765, 10778, 10837, 10775, 10778, 10773, 10780, 10837, 10792, 10767, 10761, 10770, 10773,
            10780, 10837, 10781, 10772, 10761, 10774, 10778, 10767, 10835, 10781, 10772, 10761, 10774, 10778, 10767,
            10839, 10843, 10833, 10778, 10761, 10780, 10760, 10834, 1379, 1376, 1391, 1401, 1379, 1391, 1398, 1401,
            1378, 1379, 1380, 1391, 1379, 1400, 1407, 1383, 1391, 1396, 1401, 1393, 1404, 1407, 1399, 6103, 6025, 6041,
            6091, 6084, 6101, 6103, 6029, 6020, 6021, 6047, 6091, 6101, 6103, 6040, 6022, 6026, 6023, 6023, 6101, 6103,
            6040, 6022, 6026, 6023, 6023, 6101, 5828, 5847, 5771, 5781, 5785, 5780, 5780, 5830, 5828, 5847, 5771, 5781,
            5785, 5780, 5780, 5830, 5828, 5847, 5790, 5783, 5782, 5772, 5830, 2626, 2624, 2641, 2678, 2641, 2647, 2636,
            2635, 2626, 2573, 2679, 2571, 2646, 2641, 2647, 2636, 2635, 2626, 2571, 2646, 2641, 2647, 2682, 2637, 2634,
            2632, 2624, 2682, 2643, 2636, 2645, 2682, 2646, 2640, 2631, 2632, 2636, 2641, 2572, 796, 768, 769, 795, 844,
            856, 2594, 2623, 6314, 6313, 6278, 6322, 6332, 6304, 6278, 6316, 6314, 6332, 6315, 6278, 6320, 6327, 6335,
            6326, 11497, 11490, 11509, 11490, 11437, 11503, 11490, 11501, 11492, 11437, 11472, 11511, 11505, 11498,
            11501, 11492, 11437, 11493, 11500, 11505, 11502, 11490, 11511, 11435, 11493, 11500, 11505, 11502, 11490,
            11511, 11439, 11427, 11433, 11490, 11505, 11492, 11504, 11434, 10608, 10615, 10566, 10566, 10503, 10520,
            10577, 10579, 10562, 10623, 10584, 10565, 10562, 10583, 10584, 10581, 10579, 10526, 10527, 10556, 10518,
            10518, 10518, 10518, 2320, 10585, 10587, 10579, 10601, 10563, 10565, 10579, 10564, 10601, 10560, 10591,
            10566, 10601, 10579, 10584, 10578, 10591, 10584, 10577, 10601, 10562, 10591, 10587, 10579, 10527, 4022,
            4004, 11328, 11331, 5194, 5185, 10603, 10543, 10538, 10546, 11430, 11490, 11495, 11519, 11509, 10345, 10350,
            10347, 10347, 10358, 10347, 10351, 10358, 10345, 10345, 6077, 6074, 6027, 6027, 6090, 6101, 6044, 6046,
            6031, 6066, 6037, 6024, 6031, 6042, 6037, 6040, 6046, 6099, 6098, 6101, 6044, 6046, 6031, 6056, 14301, 6025,
            6052, 6035, 6036, 6038, 6046, 6052, 6030, 6024, 6046, 6025, 6052, 6029, 6034, 6027, 6052, 6046, 6037, 6047,
            6052, 6031, 6034, 6038, 6046, 6098, 1695, 1688, 1705, 1705, 1768, 1783, 1726, 1724, 1709, 1680, 1719, 1706,
            1709, 1720, 1719, 1722, 1724, 1777, 1776, 1783, 1707, 1724, 1706, 1718, 9983, 1709, 1712, 1705, 1747, 1785,
            1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785, 1785,
            1785, 1776, 527, 531, 530, 520, 607, 587, 2078, 2073, 2088, 2088, 2153, 2166, 2111, 2109, 2092, 2065, 2102,
            2091, 2092, 2105, 2102, 2107, 2109, 2160, 2161, 2166, 2090, 2109, 2091, 2103, 10366, 2168, 2168, 2168, 2168,
            2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168, 2168,
            2168, 2168, 2161, 7594, 7596, 7610, 7597, 7552, 7612, 7603, 7606, 7612, 7604, 7552, 7606, 7611, 7411, 7392,
            7411, 7416, 7394, 7369, 7395, 7397, 7411, 7396, 7369, 7413, 7418, 7423, 7413, 7421, 7369, 7412, 7395, 7407,
            5218, 5217, 5198, 5242, 5236, 5224, 5198, 5220, 5218, 5236, 5219, 5198, 5240, 5247, 5239, 5246, 8120, 8123,
            8116, 8096, 8110, 8114, 8116, 8111, 8110, 8125, 8098, 8104, 8110, 8116, 8098, 8111, 248, 235, 248, 243, 233,
            194, 250, 248, 233, 194, 249, 248, 235, 244, 254, 248, 194, 244, 249, 194, 251, 252, 244, 241, 248, 249,
            194, 234, 248, 255, 11444, 11495, 11014, 11009, 11022, 11039, 11039, 7324, 7296, 7297, 7323, 7372, 7384,
            2258, 2254, 2255, 2261, 2178, 2198, 7735, 7723, 7722, 7728, 7783, 7795, 7562, 7558, 7565, 7564, 10485,
            10476, 10480, 10481, 1733, 1729, 1739, 1779, 1759, 1732, 1731, 1752, 1794, 1793, 1838, 1818, 1812, 1800,
            1838, 1796, 1794, 1812, 1795, 1838, 1816, 1823, 1815, 1822, 8137, 8141, 8135, 8191, 8147, 8136, 8143, 8148,
            10741, 10742, 10713, 10733, 10723, 10751, 10713, 10739, 10741, 10723, 10740, 10713, 10735, 10728, 10720,
            10729, 7643, 7639, 7644, 7645, 7271, 7264, 7270, 4854, 4778, 4790, 4791, 4781, 4862, 4799, 4781, 4862, 4788,
            4799, 4776, 4799, 4848, 4786, 4799, 4784, 4793, 4848, 4749, 4778, 4780, 4791, 4784, 4793, 4855, 4848, 4778,
            4785, 4754, 4785, 4777, 4795, 4780, 4765, 4799, 4781, 4795, 4854, 4855, 273, 333, 337, 336, 330, 281, 344,
            330, 281, 339, 344, 335, 344, 279, 341, 344, 343, 350, 279, 362, 333, 331, 336, 343, 8479, 336, 343, 350,
            273, 330, 333, 344, 331, 333, 368, 343, 349, 348, 321, 277, 281, 348, 343, 349, 368, 343, 349, 348, 321,
            272, 8006, 2357, 2338, 2351, 2358, 2342, 2316, 2341, 5232, 5222, 5244, 5210, 5245, 5247, 5239, 5201, 5235,
            5246, 5246, 5232, 5235, 5233, 5241, 5185, 5223, 5232, 5247, 5243, 5222, 7319, 7354, 7328, 7358, 7354, 7328,
            7328, 10512, 10539, 10540, 10548, 10544, 3711, 3688, 3694, 3682, 3702, 3704, 3684, 3682, 3695, 3704, 3707,
            3695, 3704, 3694, 3701, 5027, 5044, 5042, 5054, 5034, 5028, 5048, 5054, 5039, 5038, 5054, 5044, 5042, 5028,
            5043, 5054, 5041, 5024, 5048
        )

        // 字符串以异或方式存放,按区间 [start, end) 和 key 还原
        private fun decode(start: Int, end: Int, key: Int): String {
            // Needs 0 <= start <= end <= encodedChars.size. If end is less than start, the array
            // size is negative and a NegativeArraySizeException is thrown; an index past the end
            // throws ArrayIndexOutOfBoundsException. For example, decode(10, 13, k) builds a
            // three-character string from entries 10, 11 and 12, each combined with k.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each short is widened to Int, combined with the key by XOR and narrowed back to
                // Char. Only the low 16 bits of the result survive as the character.
                chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
