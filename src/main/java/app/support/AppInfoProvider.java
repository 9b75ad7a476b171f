/*
 * Returns a two-element array. Entry 0 is the http.agent system property, and entry 1 is the
 * WebView default user agent. Either entry may be null.
 */
package app.support;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The user agents the system gives: the HTTP stack's and the web view's.
 */
public class AppInfoProvider {

    public static String[] getInfo(Context context) {
        String webViewAgent = null;
        try {
            // Only a RuntimeException is caught here. The array is still returned, with entry 1
            // left null.
            webViewAgent = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // No web view on this device.
        }
        return new String[] { System.getProperty("http.agent"), webViewAgent };
    }
}
