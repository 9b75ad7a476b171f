/* Stand-in for Play services' keep-for-SDK marker annotation (obfuscated a_2 in the tree's gms copies). */
package com.google.android.gms.common.annotation;

public @interface a_2 {
}
