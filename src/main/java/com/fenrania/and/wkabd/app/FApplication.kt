/*
 * An Android Application that starts a virtual-app engine as soon as its base context is attached,
 * then initializes that engine in onCreate. The engine calls back into either a virtual-process
 * setup or the main-process setup in initApp, which starts ads, helpers, lifecycle observers and
 * tracking. In the main process, app-open ads move through AppOpenAdManager: a show request
 * without a fresh ad completes the listener and starts a load. A successful load stores the ad and
 * its time, then tries to show it again. State is shared through the outer fields appOpenAd,
 * isLoadingAd, isShowingAd, loadTime and currentActivity, which the nested callbacks change
 * directly.
 */
package com.fenrania.and.wkabd.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.settings.MmkvStore
import cn.renlenor.fcore.app.FAppBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.helper.utils.VLog
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.util2.AppTracker
import com.fenrania.and.wkabd.ui.ActSplash
import com.fenrania.and.backhome.installer.AppInstaller
import com.fenrania.and.backhome.installer.NoopAppCallback
import com.fenrania.and.backhome.installer.TaskLabelRewriter
import com.fenrania.module.home.cache.postString
import com.fenrania.module.home.ui.activity.ActMain
import com.fenrania.proxy.home.navigation.HomeRouter
import support.context.helper.AppHelper
import support.virtual.config.setting.VirtualConfig
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FApplication : FApp1(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The loaded ad waiting to be shown, or null when none. It is cleared when the ad is dismissed
     * or fails to show, so each loaded ad is used at most once.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Assigned only in initAds, so calling showAdIfAvailable before initApp has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adManager: AppOpenAdManager
    /**
     * The most recently created activity, recorded only while no ad is showing and never cleared.
     * Ads are shown only when this is ActSplash.
     */
    private var currentActivity: Activity? = null
    /**
     * True from the moment show is called until the ad is dismissed or fails to show. While it is
     * true, further show requests return at once and new activities are not recorded as current.
     */
    var isShowingAd = false
    /**
     * Set in requestAd and cleared by either load callback, so only one load is in flight at a
     * time.
     */
    private var isLoadingAd = false

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Wall-clock milliseconds of the last successful load. It is compared against now to expire
     * ads after four hours.
     */
    private var loadTime: Long = 0

    fun getAppOpenAd(): AppOpenAd? {
        return appOpenAd
    }

    private val vaConfig = VirtualConfig()

    /**
     * Passed to VirtualCore.initialize, which calls exactly one of these branches depending on the
     * kind of process it runs in.
     */
    private val initListener: VirtualCore.VirtualInitializer = object : VirtualCore.VirtualInitializer() {

        override fun onVirtualProcess() {
            VirtualCore.get().setAppCallback(NoopAppCallback())
            VirtualCore.get().setTaskDescriptionDelegate(TaskLabelRewriter())
            VirtualCore.get().setAppRequestListener(AppInstaller(this@FApplication))
        }

        override fun onMainProcess() {
            initApp()
        }
    }

    // 应用初始化入口
    fun initApp() {
        initAds()
        AppHelper.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        AppTracker.attach(this)
    }

    /**
     * The virtual client starts up here with the unwrapped base context, before onCreate calls
     * initialize on the same VirtualCore.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(AppHelper.attachContext(base))
        setupVirtualClient(base)
    }

    /**
     * Returns the last ActMain created, which may already be destroyed because it is never
     * cleared.
     */
    override fun getActivity(): ComponentActivity? {
        return currentActivityMain
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Failures are only printed, so the app continues even if the engine does not start.
     */
    private fun setupVirtualClient(context: Context?) {

        VLog.OPEN_LOG = false

        try {
            VirtualCore.get().startup(context, vaConfig)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        @Volatile
        private var instance: FApplication? = null
        @Volatile
        private var currentActivityMain: ComponentActivity? = null

        /**
         * Casts FAppBase.mInstance and caches the result. The cast throws if mInstance is null or
         * not an FApplication.
         */
        fun getInstance(): FApplication =
            instance ?: synchronized(this) {
                instance ?: (FAppBase.mInstance as FApplication).also { instance = it }
            }
    }

    /**
     * Only Exception is caught and reported as an analytics event with one parameter. Errors that
     * are not Exceptions propagate out of onCreate.
     */
    private fun initVirtualEngine() {
        try {
            VirtualCore.get().initialize(initListener)
        } catch (e: Exception) {
            e.printStackTrace()
            val params = HashMap<String, String>()
            params[decryptString(0, 14, 4899)] = decryptString(14, 19, 3754)
            EventTracker2.instance.logEventInAppContext(decryptString(19, 33, 3672), params)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initVirtualEngine()  // VA 虚拟引擎初始化
    }

    /**
     * The listener is called once the ad finishes, or right away when no ad can be shown.
     */
    fun  showAdIfAvailable(listener: ShowAdCompleteListener? = null) {
        adManager.showAdWithListener(listener)
    }

    // Nothing to do once the ads SDK reports its status
    private fun onAdSdkInitialized(initializationStatus: InitializationStatus) {
    }

    /**
     * An object implementing the function type, so it can be handed to lazy. The AdRequest is
     * therefore built once, on first access, and reused for every load.
     */
    private object AdRequestFactory: () -> AdRequest {
        override fun invoke() : AdRequest{
            return AdRequest.Builder().build()
        }
    }
    val request: AdRequest by lazy(AdRequestFactory)

  private fun  initAds()  {
        adManager = AppOpenAdManager()

        // The completion callback does no work, and the code below does not wait for it before
        // requesting an ad.
        MobileAds.initialize(
            FAppBase.mInstance
        ) { initializationStatus ->
        onAdSdkInitialized(initializationStatus)
        }

        showAdIfAvailable()

        // AD MetaData RequestConfiguration
       MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
    }

    interface ShowAdCompleteListener {
        fun onShowAdComplete()
    }

    // 显示广告
    private inner class AppOpenAdManager {
        /**
         * Example: an ad loaded at time T is available until just before T plus 4 hours. After
         * that, isAdAvailable is false even though appOpenAd is still set.
         */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }
        /** Request an ad. */
        fun requestAd() {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            isLoadingAd = true
            // The load is posted to the main looper, so it runs on the main thread whatever thread
            // called requestAd.
            Handler(Looper.getMainLooper()).post { loadAd(this@FApplication, this@AppOpenAdManager) }
        }

        private fun loadAd(application: FApplication, manager: AppOpenAdManager) {
            AppOpenAd.load(application, decryptString(18, 56, 1935), application.request, 1, AppOpenAdLoadCallback(application, manager))
        }

        /** Check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // 3,600,000 ms is one hour, so the four-hour limit is 14,400,000 ms.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return (dateDifference < numMilliSecondsPerHour * numHours)
        }

        /**
         * Called after each successful load. SplashShowCallback lets the splash screen move on
         * once the ad is done or skipped.
         */
        fun showAdIfAvailable() {
            // 注册 Splash 显示后的回调
            showAdWithListener(SplashShowCallback(this@FApplication))
        }

        fun showAdWithListener( listener: ShowAdCompleteListener? = null) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) return

            // 若没广告，直接回调，保证流程畅通
            if (!isAdAvailable()) {
                listener?.onShowAdComplete()
                requestAd()
                return
            }

            // The content callback is attached even when the ad is not shown below. The ad then
            // stays stored for a later attempt.
            appOpenAd!!.fullScreenContentCallback = AdLoadCallback(this@FApplication, listener)
            // isShowingAd is set only when the ad is shown below. When it is not shown (not on the
            // splash screen, or the stored flag is true), the listener is called directly instead.
            val removeAd =
                MmkvStore.getInstance().getBoolean(decryptString(56, 67, 5542), true)
            if (currentActivity?.javaClass == ActSplash::class.java && !removeAd) {
                isShowingAd = true
                appOpenAd?.show(currentActivity)
            } else {
                listener?.onShowAdComplete()
            }

        }

        /**
         * Each character is one table entry in the range start until end (end excluded) XORed with
         * key. Every class here has its own table, so indexes only apply to that class's array.
         */
        private fun decryptString(start: Int, end: Int, key: Int): String {
            val encrypted = shortArrayOf(1045, 1033, 1032, 1042, 1093, 1105, 1048, 1028, 1029, 1055, 1096, 1116, 1216, 1244, 1245, 1223, 1168, 1157, 2028, 2030, 1954, 2030, 2047, 2047, 1954, 2047, 2042, 2029, 1954, 1978, 1977, 1974, 1979, 1974, 1977, 1979, 1982, 1983, 1974, 1977, 1982, 1982, 1981, 1976, 1981, 1952, 1977, 1978, 1981, 1982, 1982, 1982, 1982, 1982, 1977, 1980, 5621, 5622, 5625, 5600, 5615, 5620, 5621, 5618, 5625, 5615, 5608)
            return String((start until end).map { (encrypted[it].toInt() xor key).toChar() }.toCharArray())
        }
    }

    /**
     * Runs on the main thread because loadAd is posted there. It writes the outer fields directly
     * through the application reference.
     */
    private class AppOpenAdLoadCallback(private val application: FApplication, private val manager: AppOpenAdManager) :
        AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(appOpenAd: AppOpenAd) {
            application.appOpenAd = appOpenAd
            application.isLoadingAd = false
            application.loadTime = Date().time
            // Retries the show right away, so an ad that arrives while the splash screen is still
            // current is shown without another request.
            manager.showAdIfAvailable()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // No new load is started here. A later showAdWithListener call that finds no ad will
            // request again.
            application.isLoadingAd = false
            if (application.currentActivity?.javaClass == ActSplash::class.java) {
                postString(decryptString(11, 22, 7519))
            }
        }

        private fun decryptString(start: Int, end: Int, key: Int): String {
            val encrypted = shortArrayOf(3293, 3294, 3280, 3285, 3312, 3285, 3316, 3267, 3267, 3294, 3267, 7444, 7450, 7430, 7424, 7436, 7447, 7440, 7432, 7424, 7454, 7451, 1762, 1767)
            return String((start until end).map { (encrypted[it].toInt() xor key).toChar() }.toCharArray())
        }
    }

    /**
     * On dismissal the listener is not called; the home screen is opened instead. On failure to
     * show, the listener is called so the caller can continue.
     */
    private class AdLoadCallback(private val application: FApplication, private val listener: ShowAdCompleteListener?) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // Set the reference to null so isAdAvailable() returns false.
            application.appOpenAd = null
            application.isShowingAd = false
            HomeRouter().openHome()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Set the reference to null so isAdAvailable() returns false.
            application.appOpenAd = null
            application.isShowingAd = false

            listener?.onShowAdComplete()

        }

        override fun onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
        }

    }

    /**
     * Does nothing unless the splash screen is the current activity, so late completions after
     * leaving it post nothing.
     */
    private class SplashShowCallback(private val application: FApplication) : ShowAdCompleteListener {
        override fun onShowAdComplete() {
            // 若位于 Splash 页，调用 postString
            if (application.currentActivity?.javaClass == ActSplash::class.java) {
                postString(decryptString(0, 11, 7736))
            }
        }

        private fun decryptString(start: Int, end: Int, key: Int): String {
            val encrypted = shortArrayOf(7795, 7805, 7777, 7783, 7787, 7792, 7799, 7791, 7783, 7801, 7804)
            return String((start until end).map { (encrypted[it].toInt() xor key).toChar() }.toCharArray())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToForeground1() {
    }

    // 注册其它回调
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!isShowingAd) {
            currentActivity = activity
        }
        // currentActivityMain is only replaced when another ActMain is created and is never
        // cleared on destroy.
        if (activity.javaClass == ActMain::class.java) {
            currentActivityMain = activity as ComponentActivity
        }

    }
    override fun onActivityDestroyed(activity: Activity) {

    }
    override fun onActivityPaused(activity: Activity) {

    }
    override fun onActivityResumed(activity: Activity) {

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
    override fun onActivityStarted(activity: Activity) {

    }
    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Same XOR scheme as the nested classes' decryptString functions, applied to this class's own
     * table and used only by initVirtualEngine.
     */
    private fun decryptString(start: Int, end: Int, key: Int): String {
        val encrypted = shortArrayOf(4938, 4941, 4938, 4951, 4938, 4930, 4943, 4938, 4953, 4930, 4951, 4938, 4940, 4941, 23735, 22369, 23996, 21379, 24617, 3645, 3630, 3645, 3638, 3628, 3591, 3630, 3641, 3591, 3643, 3626, 3641, 3627, 3632, 3286, 3271, 3271, 3320, 3271, 3282, 3289, 3318, 3283, 3322, 3286, 3289, 3286, 3280, 3282, 3269, -16686, -16688, -16697, -16678, -16699, -16678, -16697, -16694, -27278, -27280, -27289, -27270, -27291, -27270, -27289, -27286, 20755, 20753, 20742, 20763, 20740, 20763, 20742, 20747, 30477, 30479, 30488, 30469, 30490, 30469, 30488, 30485, -18431, -18429, -18412, -18423, -18410, -18423, -18412, -18407, -30621, -30599, -30600, -30625, -30600, -30611, -30600, -30615, 21377, 21379, 21396, 21385, 21398, 21385, 21396, 21401, -11462, -11464, -11473, -11470, -11475, -11470, -11473, -11486, -10260, -10265, -10251, -10303, -10259, -10260, -10268, -10261, -10267)
        return String((start until end).map { (encrypted[it].toInt() xor key).toChar() }.toCharArray())
    }
}
