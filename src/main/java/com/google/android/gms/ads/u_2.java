package com.google.android.gms.ads;

import androidx.annotation.k0;

public interface u_2 {
  /**
   * Receives the initialization status object.
   */
  void a(@k0 c_2 initializationStatus);
}
