/*
 * Converts between scope strings and Scope objects in both directions. parseScopes and
 * toStringArray copy their collections into arrays and delegate to toScopeSet and toScopeStrings,
 * which do the work. Every public method first rejects a null argument through Preconditions with
 * a decoded message.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@KeepForSdk
public final class ScopeUtils {
  private static short[] encoded = {9112, 9096, 9092, 9115, 9102, 9144, 9119, 9113, 9090, 9093, 9100, 9112, 9163, 9096, 9098, 9093, 9164, 9119, 9163, 9097, 9102, 9163, 9093, 9118, 9095, 9095, 9157, 10009, 9993, 9989, 10010, 9999, 10041, 10014, 10008, 9987, 9988, 9997, 10009, 10058, 9993, 9995, 9988, 10061, 10014, 10058, 9992, 9999, 10058, 9988, 10015, 9990, 9990, 10052, 5379, 5395, 5407, 5376, 5397, 5379, 5456, 5395, 5393, 5406, 5463, 5380, 5456, 5394, 5397, 5456, 5406, 5381, 5404, 5404, 5470, 5066, 5082, 5078, 5065, 5084, 5066, 5017, 5082, 5080, 5079, 5022, 5069, 5017, 5083, 5084, 5017, 5079, 5068, 5077, 5077, 5015};
  @RecentlyNonNull
  @KeepForSdk
  public static Set<Scope> parseScopes(@RecentlyNonNull Collection<String> collection) {
    Preconditions.checkNotNull(collection, decode(0, 27, 9195));
    return toScopeSet(collection.toArray(new String[collection.size()]));
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public static Set<Scope> toScopeSet(@RecentlyNonNull String... scopeStrings) {
    Preconditions.checkNotNull(scopeStrings, decode(27, 54, 10090));
    // Because the result is a HashSet, the input order is not kept and equal Scope objects
    // collapse into one entry.
    Set<Scope> scopeSet = new HashSet<>(scopeStrings.length);
    int i = scopeStrings.length;
    for (int j = 0; j < i; j++) {
      String str = scopeStrings[j];
      // Null and empty strings are skipped rather than rejected. For example, the input "a", "",
      // null gives a set holding one Scope.
      if (!TextUtils.isEmpty(str))
        scopeSet.add(new Scope(str)); 
    } 
    return scopeSet;
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public static String[] toStringArray(@RecentlyNonNull Set<Scope> scopes) {
    Preconditions.checkNotNull(scopes, decode(54, 75, 5488));
    // The returned strings follow the set's iteration order, not any order the caller inserted.
    return toScopeStrings(scopes.toArray(new Scope[scopes.size()]));
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public static String[] toScopeStrings(@RecentlyNonNull Scope[] scopes) {
    Preconditions.checkNotNull(scopes, decode(75, 96, 5049));
    // Output keeps the array's length and order. Every element must be non-null, since getScopeUri
    // is called on each.
    String[] scopeStrings = new String[scopes.length];
    for (int i = 0; i < scopes.length; i++)
      scopeStrings[i] = scopes[i].getScopeUri(); 
    return scopeStrings;
  }
  
  // Decodes a slice of the XOR-encoded character table.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++)
      chars[i] = (char)(encoded[start + i] ^ key); 
    return new String(chars);
  }
  
  private ScopeUtils() {}
}
