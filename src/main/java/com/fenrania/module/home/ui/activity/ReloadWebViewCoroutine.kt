/*
 * A suspend function that reloads the held activity's WebView and ignores the coroutine scope it
 * is given.
 */
package com.fenrania.module.home.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class ReloadWebViewCoroutine(private val webview: AcWebview) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AcWebview.getWebView(webview).reload()
    }
}
