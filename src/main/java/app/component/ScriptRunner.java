package app.component;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.GuardedBy;

/**
 * Runs JavaScript in a WebView.
 */
public class ScriptRunner {
    /**
     * Cached result of whether evaluateJavascript can be used.
     */
    @GuardedBy("WebViewUtil.class")
    private static Boolean javascriptSupported;

    /**
     * Only static methods; no instances.
     */
    private ScriptRunner() {
    }

    /**
     * Evaluates the script in the given WebView, falling back to loadUrl where evaluateJavascript is unavailable.
     */
    @TargetApi(19)
    public static void runScript(final WebView webView, final String script) {
        // The version check comes first so evaluateJavascript is never touched below API 19.
        if (Build.VERSION.SDK_INT >= 19 && supportsEvaluateJavascript(webView)) {
            webView.evaluateJavascript(script, null);
            return;
        }
        // Fallback runs the script through loadUrl with a fixed prefix.
        webView.loadUrl(decodeString(0, 11, 2989) + script);
    }

    /**
     * Return a boolean indicating whether {@see evaluateJavascript} is supported.
     */
    @TargetApi(19)
    private static boolean supportsEvaluateJavascript(WebView webView) {
        // Cache the result of calling evaluateJavascript for the first time.
        synchronized (ScriptRunner.class) {
            // The first call probes with a small script; an IllegalStateException caches false for
            // all later WebViews, and the class lock keeps it to one probe across threads.
            if (javascriptSupported == null) {
                try {
                    webView.evaluateJavascript(decodeString(11, 27, 6986), null);
                    javascriptSupported = true;
                } catch (IllegalStateException e) {
                    javascriptSupported = false;
                }
            }
            return javascriptSupported;
        }
    }

    private static short[] encodedStrings = {3015, 3020, 3035, 3020, 3038, 3022, 3039, 3012, 3037, 3033, 2967, 7010, 6956, 6975, 6948, 6953, 6974, 6947, 6949, 6948, 7010, 7011, 6961, 6967, 7011, 7010, 7011};

    // XOR-decodes a slice of encodedStrings.
    private static String decodeString(int start, int end, int xor) {
        char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            charArray[i] = (char) (encodedStrings[start + i] ^ xor);
        }
        return new String(charArray);
    }
}
