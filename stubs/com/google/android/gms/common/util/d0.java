/* Stand-in for a Play services marker annotation (obfuscated d0 in the tree's gms copies). */
package com.google.android.gms.common.util;

public @interface d0 {
}
