/*
 * Builds a web screen. The router injects x and y, initView adds a new WebView to the root frame,
 * and showPage wires up the title, the back button and the progress bar before loading x. Once
 * built, the screen watches the home view model, borrowed from another activity, for alerts,
 * purchases and restores. A new alert or a counted purchase reloads the page on the lifecycle
 * scope. showPage stays public, so a subclass can bring its own layout and WebView.
 */
package com.fenrania.module.home.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import cn.renlenor.fcore.extension.observeLiveData
import com.android.billingclient.api.Purchase
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.module.home.ext.vmsActivity
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.viewmodel.ViewModelHome
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.and.libapp.view.TitleBar
import com.fenrania.module.home.binding.HomeH5Binding

/**
 * A web page with its title (TABLE_PATH_ACT_WEB_VIEW): the router's extras give the address [x] and
 * the title [y]; the page is shown in a web view made here, in the layout's root frame.
 */
open class AcWebview : FBaseMutlLanguage() {

    /** The page's address, set from the route's extras. */
    var x: String = ""

    /** The title bar's text, set from the route's extras. */
    var y: String = ""

    val mBinding: HomeH5Binding by lazy(BindingInflater(this))

    /**
     * Set only in showPage, so calling getWebView before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    /** The home's view model, for the alert and purchase hooks. */
    val vmHome: ViewModelHome by vmsActivity {
        // Prefers the activity the app has recorded and falls back to the one in front. If both
        // are null, the !! throws the first time vmHome is read.
        FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!
    }

    /** The last alert the page has seen, from when it opened on; only a newer one reloads the page. */
    private var openedAlert: AlertInfo? = null

    override fun initParams(savedInstanceState: Bundle?) {
        // Must run in initParams, because loadContent reads x and y right after it. Any field left
        // out of the extras keeps its empty default.
        ARouter.getInstance().inject(this)
    }

    override fun observeViewModels(savedInstanceState: Bundle?) {
        // Records the current alert before observing. LiveData delivers its current value on
        // subscription, and that replayed alert then equals openedAlert and does not reload the
        // page.
        openedAlert = vmHome.alertInfo.value
        observeLiveData(vmHome.alertInfo, ModelEventHandler(this))
        observeLiveData(vmHome.purchaseResult, PurchaseUpdateHandler(this))
        observeLiveData(vmHome.restoreResult, PurchaseRestoreHandler(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        val page = WebView(this)
        // The new WebView fills the frame in both directions.
        mBinding.homeWebRootLl.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        showPage(mBinding.homeWebTitlebar, page, mBinding.progressBar)
    }

    /** Sets the title and the back button, and loads [x] with the progress shown until it is done. */
    @SuppressLint("SetJavaScriptEnabled")
    fun showPage(titleBar: TitleBar, page: WebView, progress: ProgressBar) {
        webView = page
        titleBar.setTitle(y)
        titleBar.setOnTitleBarListener(object : ClickListener {
            override fun onLeftClick(view: View?) {
                // The back button first steps back through the page history, and only closes the
                // screen when there is no history left.
                if (page.canGoBack()) page.goBack() else finish()
            }
        })
        page.settings.javaScriptEnabled = true
        page.settings.domStorageEnabled = true
        page.webViewClient = WebViewClient()
        page.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress.progress = newProgress
                // At 100 percent the bar is hidden. It reappears as soon as a new load reports
                // less, for example on a reload.
                progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // An empty x, the default when the extras lack it, is passed to loadUrl as it is.
        page.loadUrl(x)
    }

    /**
     * Null maps are passed through unchanged; the activity's handler decides what they mean.
     */
    internal class PurchaseUpdateHandler(private val receiver: AcWebview) : (Map<Boolean, Purchase>?) -> Unit {
        override fun invoke(purchases: Map<Boolean, Purchase>?) {
            AcWebview.handlePurchases(receiver, purchases)
        }
    }

    companion object {
        @JvmStatic
        fun getWebView(webview: AcWebview): WebView = webview.webView

        /** A new alert from the server: the page reloads, so it shows what the server now says. */
        @JvmStatic
        fun handleAlertInfo(webview: AcWebview, alertInfo: AlertInfo?) {
            // The comparison uses data-class equality, so an alert identical in every field to the
            // last one seen counts as already shown. A null alert never reloads.
            if (alertInfo != null && alertInfo != webview.openedAlert) {
                webview.openedAlert = alertInfo
                // Launching on lifecycleScope cancels the reload if the screen is destroyed before
                // it runs.
                webview.lifecycleScope.launch(block = ReloadWebViewCoroutine(webview))
            }
        }

        /** A purchase that counted (key true): the page reloads, so it shows the new VIP state. */
        @JvmStatic
        fun handlePurchases(webview: AcWebview, purchases: Map<Boolean, Purchase>?) {
            // Only a map that contains the key true reloads the page. A null map, or one that
            // holds only false, leaves the page as it is.
            if (purchases?.containsKey(true) == true) webview.lifecycleScope.launch(block = ReloadWebViewCoroutine(webview))
        }
    }
}
