/*
 * Float flag made by Flag.defineFloat; Flag supplies the caching and retry logic around its
 * readFlag.
 */
package com.google.android.gms.common.flags;

import com.google.android.gms.common.internal.FlagGate;

final class FloatFlag extends Flag<Float> {
    FloatFlag(String str, Float f2) {
        super(str, f2);
    }

    @Override  // com.google.android.gms.common.flags.Flag
    protected final Float readFlag(String str) {
        FlagGate.check(null);
        throw null;
    }
}
