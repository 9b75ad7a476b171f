/*
 * Long flag made by Flag.defineLong; Flag supplies the caching and retry logic around its
 * readFlag.
 */
package com.google.android.gms.common.flags;

import com.google.android.gms.common.internal.FlagGate;

final class LongFlag extends Flag<Long> {
    LongFlag(String str, Long l) {
        super(str, l);
    }

    @Override  // com.google.android.gms.common.flags.Flag
    protected final Long readFlag(String str) {
        FlagGate.check(null);
        throw null;
    }
}
