package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.ApiKey;

/**
 * Interface for {@link Api} types that expose an {@link ApiKey}.
 */
public interface HasApiKey<O extends Api.ApiOptions> {

  /**
   * Gets the API key of this API.
   */
  @RecentlyNonNull
  @KeepForSdk
  ApiKey<O> getApiKey();
}
