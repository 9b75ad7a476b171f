/*
 * Single-method interface whose implementations supply a non-null string from a().
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

public interface t {
  @RecentlyNonNull
  String a();
}
