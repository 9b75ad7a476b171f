package com.fenrania.module.home.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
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

    lateinit var webView: WebView

    override fun initParams(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        val page = WebView(this)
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
                if (page.canGoBack()) page.goBack() else finish()
            }
        })
        page.settings.javaScriptEnabled = true
        page.settings.domStorageEnabled = true
        page.webViewClient = WebViewClient()
        page.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        page.loadUrl(x)
    }

    companion object {
        @JvmStatic
        fun getWebView(webview: AcWebview): WebView = webview.webView
    }
}
