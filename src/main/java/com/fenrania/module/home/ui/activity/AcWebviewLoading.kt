/*
 * Reuses the whole flow of AcWebview and replaces only initView, so the page loads in the WebView
 * from its own layout instead of one added in code.
 */
package com.fenrania.module.home.ui.activity

import android.os.Bundle
import com.fenrania.module.home.binding.HomeH5NormalBinding

/**
 * The plain web page (TABLE_PATH_ACT_WEB_VIEWLOADING) that the splash's privacy links open before
 * consent: the layout holds its own web view. The extras are the web page's ([AcWebview]).
 */
class AcWebviewLoading : AcWebview() {

    private val mLoadingBinding by lazy { AcWebviewLoadingBinder(this)() as HomeH5NormalBinding }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mLoadingBinding.root)
        // Passes that layout's title bar, WebView and progress bar, so showPage sets webView and
        // loads x exactly as it does in the parent class.
        showPage(mLoadingBinding.homeWebTitlebar, mLoadingBinding.homeWebView, mLoadingBinding.progressBar)
    }
}
