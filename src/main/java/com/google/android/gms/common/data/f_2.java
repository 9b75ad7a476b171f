/*
 * View of one row of a DataHolder that gives subclasses typed reads of named columns. It keeps the
 * holder, the row position b and a second index c that the holder's s2 returns for that position;
 * each read passes the column name, b and c to the holder. n re-points the same object at another
 * row, which lets l_2 reuse one view for every row. Two views are equal only when they share the
 * very same holder instance and the same b and c.
 */
package com.google.android.gms.common.data;

import android.database.CharArrayBuffer;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

@com.google.android.gms.common.annotation.a_2
public class f_2 {
    @com.google.android.gms.common.annotation.a_2
    public f_2(@RecentlyNonNull DataHolder holder, int position) {
        super();
        this.a = Preconditions.checkNotNull(holder);
        // Construction goes through n, so the position gets the same range test and both indexes
        // are set together.
        this.n(position);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean equal = false;
        if (other instanceof f_2) {
            f_2 row = (f_2) other;
            if (Objects.equal(row.b, this.b)) {
                if (Objects.equal(row.c, this.c)) {
                    // The holder is compared by reference, so views over two distinct holders with
                    // identical data are never equal.
                    if (row.a == this.a) {
                        equal = true;
                    }
                }
            }
        }

        return equal;
    }

    @com.google.android.gms.common.annotation.a_2
    protected void a(@RecentlyNonNull String columnName, @RecentlyNonNull CharArrayBuffer buffer) {
        this.a.y2(columnName, this.b, this.c, buffer);
    }

    @com.google.android.gms.common.annotation.a_2
    protected boolean b(@RecentlyNonNull String columnName) {
        return this.a.m2(columnName, this.b, this.c);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    protected byte[] c(@RecentlyNonNull String columnName) {
        return this.a.n2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    protected double e(@RecentlyNonNull String columnName) {
        return this.a.B2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    protected float f(@RecentlyNonNull String columnName) {
        return this.a.v2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    protected int g(@RecentlyNonNull String columnName) {
        return this.a.o2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    protected long h(@RecentlyNonNull String columnName) {
        return this.a.p2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    protected int d() {
        return this.b;
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    protected String i(@RecentlyNonNull String columnName) {
        return this.a.r2(columnName, this.b, this.c);
    }

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    protected Uri m(@RecentlyNonNull String columnName) {
        // A null stored string gives a null Uri rather than parsing, so callers must handle null.
        String uriString = this.a.r2(columnName, this.b, this.c);
        if (uriString == null) {
            return null;
        }

        return Uri.parse(uriString);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, keeping equal views in the same hash
        // bucket.
        return Objects.hashCode(this.b, this.c, this.a);
    }

    @com.google.android.gms.common.annotation.a_2
    public boolean j(@RecentlyNonNull String columnName) {
        // Uses only the column name and not the current row.
        return this.a.t2(columnName);
    }

    @com.google.android.gms.common.annotation.a_2
    protected boolean k(@RecentlyNonNull String columnName) {
        return this.a.u2(columnName, this.b, this.c);
    }

    @com.google.android.gms.common.annotation.a_2
    public boolean l() {
        // True as long as the holder has not been closed.
        return !this.a.isClosed();
    }

    protected final void n(int position) {
        // The range test handed to q: with a 5-row holder, positions 0 to 4 pass it while -1 and 5
        // do not.
        Preconditions.q(position >= 0 && position < this.a.getCount());
        this.b = position;
        // c is recomputed whenever b changes so the pair always refers to the same row.
        this.c = this.a.s2(position);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    protected final DataHolder a;
    @com.google.android.gms.common.annotation.a_2
    protected int b;
    /**
     * Kept private; only n updates it, in step with b.
     */
    private int c;
}
