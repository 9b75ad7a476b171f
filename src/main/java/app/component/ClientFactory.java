/*
 * Builds a BridgeWebView from a WebContext, a Handler and a JavascriptBridge, taking each from its
 * provider on every get call. Nothing is cached here, so each call returns a new view; whether its
 * parts are shared depends on the providers passed in.
 */
package app.component;

import android.os.Handler;

public final class ClientFactory implements Factory {
    private final Provider<WebContext> scriptProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<JavascriptBridge> listenerProvider;

    public ClientFactory(Provider<WebContext> scriptProvider,
                         Provider<Handler> handlerProvider,
                         Provider<JavascriptBridge> listenerProvider) {
        this.scriptProvider = scriptProvider;
        this.handlerProvider = handlerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        WebContext script = scriptProvider.get();
        Handler handler = handlerProvider.get();
        JavascriptBridge listener = listenerProvider.get();
        return new BridgeWebView(script, handler, listener);
    }
}
