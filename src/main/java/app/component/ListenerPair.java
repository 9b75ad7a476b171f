/*
 * Combines two separate listeners into one object that implements both ad callback interfaces. A
 * failure goes only to the AdCallback delegate, and a success goes only to the AdRequest listener.
 * Each wrapped object therefore sees just one kind of outcome.
 */
package app.component;

import com.vendor.sdk.api.AdContent;
import com.vendor.sdk.api.AdError;
import com.vendor.sdk.api.AdListeners.AdCallback;
import com.vendor.sdk.api.AdListeners.AdRequest;

final class ListenerPair implements AdCallback, AdRequest {
    private final AdRequest listener;
    private final AdCallback delegate;

    ListenerPair(AdRequest adRequest, AdCallback delegate) {
        this.listener = adRequest;
        this.delegate = delegate;
    }

    @Override
    final public void onFailure(AdError error) {
        delegate.onFailure(error);
    }

    @Override
    final public void onSuccess(AdContent content) {
        listener.onSuccess(content);
    }

}
