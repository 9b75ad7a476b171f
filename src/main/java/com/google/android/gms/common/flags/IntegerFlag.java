/*
 * Integer flag made by Flag.defineInteger; Flag supplies the caching and retry logic around its
 * readFlag.
 */
package com.google.android.gms.common.flags;

import com.google.android.gms.common.internal.FlagGate;

final class IntegerFlag extends Flag<Integer> {
    IntegerFlag(String str, Integer num) {
        super(str, num);
    }

    @Override  // com.google.android.gms.common.flags.Flag
    protected final Integer readFlag(String str) {
        FlagGate.check(null);
        throw null;
    }
}
