/*
 * Chooses the app's first screen. If a stored flag is absent or true, it shows a consent dialog
 * that cannot be cancelled and does nothing else until the user answers. Otherwise VIP users go
 * straight home. Other users go home until about three days after a saved first-launch timestamp;
 * after that an app-open ad is shown, with one retry after 3 s before falling back to home. The
 * lazy fields build the clickable agreement text and movement method that PrivacyDialogHolder
 * reads back. Two string observers registered in loadContent can show the ad or close this
 * activity at any time while it is alive.
 */
package com.fenrania.and.wkabd.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.settings.MmkvStore
import cc.nortevex.singleclick.handleSingleClick
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.ui.ColoredClickableSpan
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.util2.AppInitializer
import com.fenrania.and.libapp.util2.appendChannel
import com.fenrania.and.binding.R
import com.fenrania.and.wkabd.app.FApplication
import com.fenrania.module.home.cache.observeString
import com.fenrania.module.login.ui.ClickSpanMovementMethod
import com.fenrania.proxy.home.navigation.HomeRouter
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.style.MaterialStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Read only through decodeMasked at fixed [start, end) ranges, each with its own key, so changing
 * an entry or the array length changes or breaks the keys decoded in loadContent.
 */
private val SPLASH_STRINGS = shortArrayOf(
    3285, 3273, 3272, 3282, 3205, 3217, 5434, 5414, 5415, 5437, 5482, 5502, 67, 77, 81, 87,
    91, 64, 71, 95, 87, 73, 76, 3158, 3160, 3140, 3138, 3166, 3153, 3154, 3150, 3160, 3138, 3150, 3149, 3153,
    3164, 3150, 3157, 197, 198, 201, 208, 223, 196, 197, 194, 201, 223, 216, 6749, 6750, 6769, 6725, 6731, 6743,
    6769, 6747, 6749, 6731, 6748, 6769, 6727, 6720, 6728, 6721, 7777, 7778, 7788, 7785, 7762, 7788, 7785, 7762,
    7801, 7780, 7776, 7784, 3164, 3906, 3905, 3918, 3928, 3906, 3918, 3927, 3928, 3907, 3906, 3909, 3918, 3933,
    3934, 3920, 3925, 3918, 3920, 3925
)

/**
 * Internal so other files can decode it; buildPrivateUserOneLink reads range [6, 61) with key
 * 2277.
 */
internal val PRIVACY_LINK_STRINGS = shortArrayOf(
    5367, 5355, 5354, 5360, 5287, 5299, 2189, 2193, 2193, 2197, 2271, 2250, 2250,
    2186, 2195, 2176, 2199, 2198, 2176, 2180, 2251, 2183, 2192, 2198, 2188, 2187, 2176, 2198, 2198,
    2178, 2191, 2251, 2182, 2186, 2184, 2250, 2180, 2197, 2188, 2250, 2193, 2186, 2186, 2185, 2198,
    2250, 2197, 2199, 2186, 2193, 2186, 2182, 2186, 2185, 2266, 2193, 2204, 2197, 2176, 2264, 2260,
    3545, 3547, 3520, 3580, 3546, 3532, 3547, 3558, 3527, 3532, -29371, -29349, -29354, -29355, -29353,
    -29370
)

/**
 * Decoded over [6, 61) with key 3824 by buildPrivateUserTwoLink.
 */
internal val TERMS_LINK_STRINGS = shortArrayOf(
    8418, 8446, 8447, 8421, 8370, 8358, 3736, 3716, 3716, 3712, 3786, 3807, 3807,
    3743, 3718, 3733, 3714, 3715, 3733, 3729, 3806, 3730, 3717, 3715, 3737, 3742, 3733, 3715, 3715,
    3735, 3738, 3806, 3731, 3743, 3741, 3807, 3729, 3712, 3737, 3807, 3716, 3743, 3743, 3740, 3715,
    3807, 3712, 3714, 3743, 3716, 3743, 3731, 3743, 3740, 3791, 3716, 3721, 3712, 3733, 3789, 3778,
    1304, 1306, 1281, 1341, 1307, 1293, 1306, 1340, 1311, 1287, -25378, -25408, -25395, -25394, -25396,
    -25379
)

/**
 * Decoded over [11, 32) with key 29076 for the event logged after initialisation in loadContent.
 */
private val INIT_EVENT_STRINGS = shortArrayOf(
    22982, 22999, 22999, 22987, 22990, 22980, 22982, 22995, 22990, 22984, 22985,
    29169, 29154, 29169, 29178, 29152, 29131, 29159, 29156, 29176, 29173, 29159, 29180, 29131,
    29169, 29164, 29156, 29179, 29159, 29153, 29158, 29169, 25836, 25838, 25827, 25827, 25775,
    25851, 25824, 25775, 25768, 25853, 25834, 25852, 25850, 25826, 25834, 25768, 25775, 25837,
    25834, 25833, 25824, 25853, 25834, 25775, 25768, 25830, 25825, 25849, 25824, 25828, 25834,
    25768, 25775, 25848, 25830, 25851, 25831, 25775, 25836, 25824, 25853, 25824, 25850, 25851,
    25830, 25825, 25834
)

// Strings are kept XOR-masked; this unmasks the range [start, end) with the given key.
internal fun decodeMasked(data: ShortArray, start: Int, end: Int, key: Int): String {
    // Requires 0 <= start <= end <= data.size, otherwise array creation or indexing throws; start
    // == end yields an empty string.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        // The short is sign-extended to Int, XORed with key, and toChar keeps the low 16 bits; for
        // example 0x40 with key 1 gives 0x41, 'A'.
        chars[i] = (data[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

class ActSplash : FBaseMutlLanguage() {

    private val priTxtTitleOne by lazy {
        getString(R.string.privacy_agreement1)
    }
    private val priTxtTitleTwo by lazy {
        // privacy_agreement2 must contain a format placeholder for app_name1; String.format uses
        // the default locale.
        String.format(getString(R.string.privacy_agreement2), getString(R.string.app_name1))
    }
    private val priTxtTitleThree by lazy {
        getString(R.string.privacy_agreement3)
    }

    private val priUserOne by lazy {
        getString(R.string.str_login_private_one)
    }
    private val priUserTwo by lazy {
        getString(R.string.str_login_private_two)
    }
    private val priUserAnd by lazy {
        getString(R.string.str_login_private_and)
    }

    /**
     * Built once in this order: intro text, first clickable link, connector, second clickable
     * link, the app-name sentence, then closing text. It is public so PrivacyDialogHolder can put
     * it on its TextView; the spans respond to taps only when that view also uses
     * circleMovementMethod.
     */
    val loginStrBuilder by lazy {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(priTxtTitleOne)
        spannableStringBuilder.append(buildPrivateUserOneLink())
        spannableStringBuilder.append(priUserAnd)
        spannableStringBuilder.append(buildPrivateUserTwoLink())
        spannableStringBuilder.append(priTxtTitleTwo)
        spannableStringBuilder.append(priTxtTitleThree)
        spannableStringBuilder
    }

    /**
     * Both colours passed are fully transparent; internal so PrivacyDialogHolder can assign it.
     */
    internal val circleMovementMethod by lazy {
        ClickSpanMovementMethod(resources.getColor(android.R.color.transparent), resources.getColor(android.R.color.transparent))
    }

    private var isJump = false

    private fun setupViews() {
    }

    override fun onExtraInit(savedInstanceState: Bundle?) {
    }

    /**
     * Built on first access, which only happens when the consent dialog is shown. It cannot be
     * cancelled, so only the holder's buttons close it, and the attached callback does nothing on
     * dismiss.
     */
    private val dialog by lazy {
        CustomDialog.build(PrivacyDialogHolder(this)).setMaskColor(resources.getColor(R.color.black60)).setCancelable(false).setAlign(CustomDialog.ALIGN.CENTER).setDialogLifecycleCallback(
            DialogDismissListener()
        )
    }

    override fun checkRestartFlag(savedInstanceState: Bundle?) {
        // When the activity is only being brought to the front of an existing task, it finishes at
        // once and skips setupViews.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setupViews()
    }

    override fun loadContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.ac_app_loading)
        // DialogX must be initialised and styled here, before the lazy dialog is first built and
        // shown below; overrideCancelable makes every CustomDialog non-cancelable.
        DialogX.init(this)
        DialogX.DEBUGMODE = false
        DialogX.globalStyle = MaterialStyle.style()
        DialogX.globalTheme = DialogX.THEME.LIGHT
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW
        CustomDialog.overrideCancelable = BaseDialog.BOOLEAN.FALSE

        // Observers are tied to this activity's lifecycle: the first shows the app-open ad if one
        // is loaded, and the second finishes the splash.
        observeString(decodeMasked(SPLASH_STRINGS, 12, 23, 8), this, ::showSplashAd)

        observeString(decodeMasked(SPLASH_STRINGS, 23, 39, 3101), this, ::finishSplash)

        val sp = MmkvStore.getInstance()

        // The flag defaults to true when absent, so a fresh install shows the consent dialog and
        // none of the routing or initialisation below runs.
        if (sp.getBoolean(decodeMasked(SPLASH_STRINGS, 39, 50, 150), true)) {
            dialog.show()
        } else {
            // A missing stored User counts as non-VIP; only isVip == 1 skips the ad path.
            if ((MmkvStore.getInstance().getParcelable(decodeMasked(SPLASH_STRINGS, 50, 66, 6702), User::class.java, null))?.isVip == 1) {
                HomeRouter().openHome()
            } else {
                // On the first visit the current epoch millis are stored as text, and the user
                // goes home without an ad.
                val key = decodeMasked(SPLASH_STRINGS, 66, 78, 7693)
                val firstLaunchDate = CacheDiskStaticUtils.getString(key)
                if (firstLaunchDate.isNullOrEmpty()) {
                    // 如果为空，存入当前时间戳
                    val currentTime = System.currentTimeMillis()
                    CacheDiskStaticUtils.put(key, currentTime.toString())
                    HomeRouter().openHome()
                } else {
                    // 2. 与当前时间戳进行比较
                    val daysDiff = daysSince(firstLaunchDate.toLong())
                    // daysSince rounds to the nearest day, so a first launch 2.5 days ago gives 3
                    // and takes the ad path. A stored value that isn't a number makes toLong
                    // throw.
                    if (daysDiff >= 3) {
                        // Sets a separate flag to true before any ad is tried.
                        sp.putBoolean(decodeMasked(SPLASH_STRINGS, 79, 98, 3857), true)
                        lifecycleScope.launch {
                            val appOpenAd = FApplication.getInstance().getAppOpenAd()
                            // With a loaded ad it is shown and this coroutine does no home
                            // navigation; otherwise it waits 3000 ms, checks once more, and goes
                            // home only if there is still no ad.
                            if (appOpenAd != null) {
                                appOpenAd.show(this@ActSplash)
                                return@launch
                            } else {
                                delay(3000)
                                val appOpenAd = FApplication.getInstance().getAppOpenAd()
                                if (appOpenAd == null) {
                                    HomeRouter().openHome()
                                } else {
                                    appOpenAd.show(this@ActSplash)
                                }
                            }
                        }
                    } else {
                        HomeRouter().openHome()
                    }
                }
            }
            // Runs on every already-agreed route above; on a first run PrivacyAgreeJob does the
            // same initialisation after consent.
            lifecycleScope.launch {
                AppInitializer.init(application)
                EventTracker2.instance.logEventInAppContext(decodeMasked(INIT_EVENT_STRINGS, 11, 32, 29076))
            }
        }
    }

    /**
     * The parameter is ignored; if no ad is loaded nothing happens.
     */
    private fun showSplashAd(appOpen: String?) {
        FApplication.getInstance().getAppOpenAd()?.show(this)
    }

    /**
     * Ignores the value and closes the splash.
     */
    private fun finishSplash(click: String?) {
        finish()
    }

    /**
     * Returns the days elapsed since calendarStart (epoch millis), rounded to the nearest integer;
     * 36 hours gives 1.5, which rounds to 2, and a future start gives zero or a negative result.
     */
    fun daysSince(calendarStart: Long): Int {
        val currentDate = Calendar.getInstance().timeInMillis
        val differenceMs = currentDate - calendarStart
        TimeUnit.MILLISECONDS.toDays(differenceMs)
        val differenceInDays = differenceMs / (1000 * 60 * 60 * 24.0)
        return differenceInDays.roundToInt()
    }

    private fun buildPrivateUserOneLink(): SpannableString {
        val spannableString = SpannableString(priUserOne)
        // The clickable span covers the whole link text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended before or after it in loginStrBuilder out of the span.
        spannableString.setSpan(
            object : ColoredClickableSpan(
                ResourcesCompat.getColor(resources, R.color.color_protocol_name, null)
            ) {
                override fun onClick(widget: View) {
                    widget.handleSingleClick(2000, false) {
                        // Decodes the URL, passes it through appendChannel and opens it with the
                        // link text as title; the tap is routed through handleSingleClick with
                        // 2000 and false.
                        HomeRouter().openUrlWithTitleSimple(decodeMasked(PRIVACY_LINK_STRINGS, 6, 61, 2277).appendChannel(), priUserOne)
                    }
                }
            },
            0,
            spannableString.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * Same as buildPrivateUserOneLink, but with the second link text and TERMS_LINK_STRINGS
     * decoded with its own key.
     */
    private fun buildPrivateUserTwoLink(): SpannableString {
        val spannableString = SpannableString(priUserTwo)
        spannableString.setSpan(
            object : ColoredClickableSpan(
                ResourcesCompat.getColor(resources, R.color.color_protocol_name, null)
            ) {
                override fun onClick(widget: View) {
                    widget.handleSingleClick(2000, false) {
                        HomeRouter().openUrlWithTitleSimple(decodeMasked(TERMS_LINK_STRINGS, 6, 61, 3824).appendChannel(), priUserTwo)
                    }
                }
            },
            0,
            spannableString.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
