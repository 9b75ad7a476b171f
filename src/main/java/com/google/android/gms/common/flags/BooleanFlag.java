/*
 * Boolean flag made by Flag.defineBoolean; it hands its name and default to Flag, which wraps each
 * readFlag call with caching and a retry.
 */
package com.google.android.gms.common.flags;

import com.google.android.gms.common.internal.FlagGate;

final class BooleanFlag extends Flag<Boolean> {
    BooleanFlag(String str, Boolean bool) {
        super(str, bool);
    }

    @Override  // com.google.android.gms.common.flags.Flag
    protected final Boolean readFlag(String str) {
        FlagGate.check(null);
        throw null;
    }
}
