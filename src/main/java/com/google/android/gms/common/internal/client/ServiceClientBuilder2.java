/*
 * Client builder that makes a ServiceClientImpl from the context, looper, client settings and the
 * two connection listeners it receives.
 */
package com.google.android.gms.common.internal.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class ServiceClientBuilder2 extends Api.AbstractClientBuilder {
    @Override 
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks serviceListener, OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if the options object is not NoOptions; the settings
        // and listeners go to the client unchanged.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        return new ServiceClientImpl(context, looper, clientSettings, serviceListener, connectionFailedListener);
    }
}
