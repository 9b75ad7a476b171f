/*
 * A result pairing a Status with one boolean, both fixed at construction, with equality and
 * hashing over exactly those two values.
 */
package com.google.android.gms.common.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.u_2;

@com.google.android.gms.common.annotation.a_2
public class g_2 implements t {
    private static short[] $ = {3652, 3683, 3702, 3683, 3682, 3684, 3639, 3706, 3682, 3684, 3683, 3639, 3705, 3704,
            3683, 3639, 3701, 3698, 3639, 3705, 3682, 3707, 3707};
    private final Status a;
    private final boolean b;

    @com.google.android.gms.common.annotation.a_2
    @com.google.android.gms.common.internal.y
    public g_2(@RecentlyNonNull Status status, boolean value) {
        // The status passes through u_2.l with the decoded slice 0 to 23, and the value that call
        // returns is what gets stored.
        this.a = u_2.l(status, $(0, 23, 3607));
        this.b = value;
    }

    @com.google.android.gms.common.annotation.a_2
    public boolean a() {
        return this.b;
    }

    @Override
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public Status getStatus() {
        return this.a;
    }

    @Override
    @com.google.android.gms.common.annotation.a_2
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The instanceof test lets a subclass instance equal a plain g_2 with the same fields;
        // equals and hashCode are final, so subclasses cannot change that.
        if (!(obj instanceof g_2)) {
            return false;
        }
        g_2 other = (g_2) obj;
        return this.a.equals(other.a) && this.b == other.b;
    }

    @Override
    @com.google.android.gms.common.annotation.a_2
    public final int hashCode() {
        // 527 is 17 times 31; example: a status hash of 0 with true gives 527 * 31 + 1 = 16338.
        return ((this.a.hashCode() + 527) * 31) + (this.b ? 1 : 0);
    }

    private static String $(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; i3++) {
            cs[i3] = (char) ($[i + i3] ^ i2);
        }
        return new String(cs);
    }
}
