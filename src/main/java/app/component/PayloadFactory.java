/*
 * Holds the application, the advertising id fetcher and the session, which DiagnosticsCollector
 * reads through these fields, and creates a payload for an activity and a host info. When the host
 * info carries no consent state, one is built from the application before collection starts.
 */
package app.component;

import android.app.Activity;
import android.app.Application;

import app.consent.ConsentState;
import app.consent.HostInfo;

final class PayloadFactory {
    final Application application;
    final AdvertisingIdFetcher options;
    final AdSession config;

    PayloadFactory(Application application, AdvertisingIdFetcher options, AdSession config) {
        this.application = application;
        this.options = options;
        this.config = config;
    }

    final ConfigPayload createPayload(Activity activity, HostInfo hostInfo) throws PayloadException {
        final ConsentState givenState = hostInfo.getConsentState();
        final ConsentState consentState = givenState != null ?
                givenState :
                new ConsentState.ConsentStateBuilder(application).build();

        return new DiagnosticsCollector(this, activity, consentState, hostInfo).buildPayload();
    }
}
