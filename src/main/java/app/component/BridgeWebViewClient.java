/*
 * Routes a WebView's navigation events to the host BridgeWebView and its JavascriptBridge. URLs
 * that the host reports as deep links go to the bridge instead of being loaded, both when a
 * resource loads and when a navigation starts. Load errors are passed on as they arrive. A page
 * that finishes while the host is not ready logs a message and marks the host ready.
 */
package app.component;

import android.annotation.TargetApi;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Forwards matching URLs, the first finished page load and load errors of the WebView to its bridge.
 */
final class BridgeWebViewClient extends WebViewClient {
    private static short[] encodedStrings = {13783, 13809, 13799, 13808, 13775, 13799, 13809, 13809, 13795, 13797,
            13803, 13804, 13797, 13778, 13806, 13795, 13814, 13796, 13805, 13808, 13807, 6602, 6652, 6641, 6641, 6589,
            6645, 6633, 6640, 6641, 6589, 6641, 6642, 6652, 6649, 6648, 6649, 6579};
    private final BridgeWebView host;

    BridgeWebViewClient(final BridgeWebView host) {
        this.host = host;
    }

    @Override
    public final void onLoadResource(WebView view, final String url) {
        // Other resources keep loading normally; only deep links are passed to the bridge.
        if (host.isDeepLink(url)) {
            host.bridge.handleDeepLink(url);
            return;
        }
    }

    @Override
    public final void onPageFinished(WebView view, final String url) {
        // The check on host.ready limits this to pages that finish before the host is ready.
        if (!host.ready) {
            JavascriptBridge bridge = host.bridge;
            Log.d(decodeString(0, 21, 13698), decodeString(21, 38, 6557));
            host.notifyReady(true);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                      String failingUrl) {
        host.bridge.sendError(errorCode, description, failingUrl);
    }

    /**
     * Request-based variant used from API 24; returning true stops the WebView from loading the
     * deep link, and false lets any other URL load.
     */
    @TargetApi(24)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (host.isDeepLink(url)) {
            host.bridge.handleDeepLink(url);
            return true;
        }
        return false;
    }

    /**
     * Older variant that takes the URL string and applies the same deep-link rule.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, final String url) {
        if (host.isDeepLink(url)) {
            host.bridge.handleDeepLink(url);
            return true;
        }
        return false;
    }

    // XOR-decodes a slice of encodedStrings.
    private static String decodeString(int start, int end, int xor) {
        char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            charArray[i] = (char) (encodedStrings[start + i] ^ xor);
        }
        return new String(charArray);
    }
}
