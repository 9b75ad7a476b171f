/*
 * String flag made by Flag.defineString; Flag supplies the caching and retry logic around its
 * readFlag.
 */
package com.google.android.gms.common.flags;

import com.google.android.gms.common.internal.FlagGate;

final class StringFlag extends Flag<String> {
    StringFlag(String str, String str2) {
        super(str, str2);
    }

    @Override  // com.google.android.gms.common.flags.Flag
    protected final String readFlag(String str) {
        FlagGate.check(null);
        throw null;
    }
}
