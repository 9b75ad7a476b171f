/*
 * Single-method interface whose a() receives a c_2 argument that may be null.
 */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public interface u_2 {
  void a(@Nullable c_2 initializationStatus);
}
