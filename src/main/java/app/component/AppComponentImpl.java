/*
 * Shows HTML from a ClientKey in a full-screen, transparent web view inside a dialog, and reports
 * load and dismissal results once each. loadWebView must run first: it creates the web view,
 * stores the request/callback pair and starts a 10-second timeout. notifySuccess and notifyFailure
 * race for that pair, and whichever takes it first reports. show runs on the main thread and only
 * the first call succeeds; it attaches the web view to a dialog, registers an ActivityWatcher and
 * stores the dismissal listener. onError and dismissWithError both tear down through
 * dismissDialog, then consume that listener.
 */
package app.component;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.sdk.core.api.ContentLoad.AdCallback;
import app.sdk.core.api.ContentLoad.AdRequest;
import app.sdk.core.api.Showable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@androidx.annotation.a1
public final class AppComponentImpl implements Showable {
    /**
     * Package-visible; show registers the ActivityWatcher on this Application.
     */
    final Application application;
    private final AppModule appModule;
    private final WebContext webContext;
    private final AdSession session;
    private final ClientKey clientKey;
    private final Provider<BridgeWebView> webViewProvider;
    /**
     * Becomes true on the first show call and is not reset here, so each instance can be shown at
     * most once.
     */
    private final AtomicBoolean shown = new AtomicBoolean();
    /**
     * Holds the load outcome pair; getAndSet(null) in notifySuccess/notifyFailure lets only the
     * first of them report.
     */
    private final AtomicReference<ListenerPair> pendingSuccess = new AtomicReference<>();
    /**
     * Set in show just before the dialog appears; taken by onError or dismissWithError so the
     * listener fires at most once.
     */
    private final AtomicReference<OnDismissedListener> pendingCallback = new AtomicReference<>();
    /**
     * The watcher registered in show; dismissDialog takes and unregisters it.
     */
    private final AtomicReference<ActivityWatcher> lifecycleCallbacks = new AtomicReference<>();
    /**
     * Null until loadWebView runs; show puts it into the dialog, so loading must come first.
     */
    private BridgeWebView webView;
    private Dialog dialog;

    public AppComponentImpl(Application application, AppModule appModule, WebContext webContext, AdSession session, ClientKey clientKey, Provider<BridgeWebView> webViewProvider) {
        this.application = application;
        this.appModule = appModule;
        this.webContext = webContext;
        this.session = session;
        this.clientKey = clientKey;
        this.webViewProvider = webViewProvider;
    }

    @Override
    public final void show(Activity activity, OnDismissedListener callback) {
        // Dialog creation and the window calls below need the main thread.
        MainThread.assertMainThread();
        // A second call fails compareAndSet and falls through to the code-3 error below.
        if (this.shown.compareAndSet(false, true)) {
            ActivityWatcher watcher = new ActivityWatcher(this, activity);
            this.application.registerActivityLifecycleCallbacks(watcher);
            this.lifecycleCallbacks.set(watcher);
            this.webContext.setActivity(activity);
            // The translucent, no-title theme plus the transparent background below let the page
            // show over the activity.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this.webView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Without a window the dialog cannot be laid out, so the caller gets a code-3 result
            // and the dialog is never shown.
            if (window == null) {
                callback.onDismissed(new ResultException(3, decode(42, 82, 6112)).toResult());
                return;
            }
            // -1 is MATCH_PARENT for both width and height, and ColorDrawable(0) is fully
            // transparent.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Stored before dialog.show so a dismissal that arrives while the dialog is showing
            // finds the listener.
            this.pendingCallback.set(callback);
            dialog.show();
            this.dialog = dialog;
            return;
        }
        callback.onDismissed(new ResultException(3, decode(0, 42, 6705)).toResult());
    }

    final void loadWebView(AdRequest request, final AdCallback callback) {
        BridgeWebView web = this.webViewProvider.get();
        this.webView = web;
        // 0 is a transparent color, so the web view itself draws no background.
        web.setBackgroundColor(0);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new BridgeWebViewClient(web));
        // Stored before the page loads so an early notifySuccess from the page can find it.
        this.pendingSuccess.set(new ListenerPair(request, callback));

        // The ClientKey's key is the base URL and its value is the page content; the MIME type and
        // encoding come from decode, and no history URL is set.
        this.webView.loadDataWithBaseURL(this.clientKey.getKey(), this.clientKey.getValue(), decode(82, 91, 4410), decode(91, 96, 9946), null);
        // After 10000 ms this reports code 4. If notifySuccess already took the pair, the runnable
        // finds null and does nothing; it is not cancelled.
        MainThread.mainHandler.postDelayed(new Runnable() {
            public void run() {
                AppComponentImpl.this.notifyFailure(new ResultException(4, decode(96, 115, 8271)));
            }
        }, 10000L);
    }

    final void notifySuccess() {
        ListenerPair listenerPair = this.pendingSuccess.getAndSet(null);
        if (listenerPair != null) {
            listenerPair.onSuccess(this);
        }
    }

    final void notifyFailure(ResultException result) {
        ListenerPair listenerPair = this.pendingSuccess.getAndSet(null);
        if (listenerPair != null) {
            listenerPair.onFailure(result.toResult());
        }
    }

    final BridgeWebView getWebView() {
        return this.webView;
    }

    /**
     * The width argument is not read. With a pending listener, it stores 3 and height in the
     * session, then calls the listener with a null result.
     */
    final void onError(int width, int height) {
        dismissDialog();
        OnDismissedListener callback = this.pendingCallback.getAndSet(null);
        if (callback != null) {
            this.session.setSavedVersion(3);
            this.session.setLaunchCount(height);
            callback.onDismissed(null);
        }
    }

    /**
     * Same teardown as onError, but the listener gets the converted error instead of null and the
     * session is not touched.
     */
    final void dismissWithError(ResultException result) {
        dismissDialog();
        OnDismissedListener callback = this.pendingCallback.getAndSet(null);
        if (callback != null) {
            callback.onDismissed(result.toResult());
        }
    }

    /**
     * Can run more than once: the dialog and watcher are each cleared after first use, and the
     * WebContext activity is reset every time.
     */
    private void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.webContext.setActivity(null);
        ActivityWatcher lifecycleCallback = this.lifecycleCallbacks.getAndSet(null);
        if (lifecycleCallback != null) {
            lifecycleCallback.unregister();
        }
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start, int end, int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
    private static short[] encodedChars = new short[]{6770, 6750, 6751, 6722, 6740, 6751, 6725, 6775, 6750, 6723, 6748, 6674, 6722, 6745, 6750, 6726, 6673, 6738, 6736, 6751, 6673, 6750, 6751, 6749, 6728, 6673, 6739, 6740, 6673, 6744, 6751, 6727, 6750, 6746, 6740, 6741, 6673, 6750, 6751, 6738, 6740, 6687, 6049, 6019, 6036, 6025, 6038, 6025, 6036, 6041, 6080, 6039, 6025, 6036, 6024, 6080, 6030, 6037, 6028, 6028, 6080, 6039, 6025, 6030, 6020, 6031, 6039, 6035, 6080, 6025, 6035, 6080, 6032, 6017, 6035, 6035, 6021, 6020, 6080, 6025, 6030, 6094, 4430, 4447, 4418, 4430, 4373, 4434, 4430, 4439, 4438, 9871, 9870, 9884, 9975, 9954, 8216, 8234, 8237, 8303, 8249, 8230, 8234, 8248, 8303, 8251, 8230, 8226, 8234, 8235, 8303, 8224, 8250, 8251, 8289};
}
