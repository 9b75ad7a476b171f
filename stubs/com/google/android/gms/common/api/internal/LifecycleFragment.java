/*
 * Stand-in for Play services' LifecycleFragment (play-services-basement), the members called: the
 * callbacks kept for one activity, by key.
 */
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment {
    <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> callbackClass);

    void addCallback(String key, LifecycleCallback callback);
}
