/* Stand-in for the ads SDK's initialization status (play-services-ads): adapter name to status. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
