/*
 * Buffer that groups consecutive DataHolder rows sharing the same string in the column named by
 * c(), exposing each run as one item. On first use j scans every row once and records the start
 * row of each run in list c; getCount is then the number of runs, and get(position) works out the
 * run's start row and length and hands them to the subclass's b. The optional column named by a()
 * decides whether a one-row run counts as empty.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

@com.google.android.gms.common.annotation.a_2
public abstract class i_2<T> extends a_2<T> {
    private static short[] $ = {7167, 7104, 7132, 7110, 7131, 7110, 7104, 7105, 7055, 8489, 8544, 8570, 8489, 8550,
            8572, 8573, 8489, 8550, 8559, 8489, 8555, 8550, 8572, 8551, 8557, 8570, 8489, 8559, 8550, 8571, 8489, 8573,
            8545, 8544, 8570, 8489, 8555, 8572, 8559, 8559, 8556, 8571, 5463, 5491, 5481, 5481, 5491, 5492, 5501, 5434,
            5484, 5499, 5494, 5487, 5503, 5434, 5500, 5493, 5480, 5434, 5495, 5499, 5480, 5489, 5503, 5480, 5465, 5493,
            5494, 5487, 5495, 5492, 5408, 5434, 6487, 6491, 6426, 6415, 6491, 6409, 6420, 6412, 6465, 6491, 7248, 7260,
            7194, 7187, 7182, 7260, 7179, 7189, 7186, 7192, 7187, 7179, 7238, 7260};

    @com.google.android.gms.common.annotation.a_2
    protected i_2(@RecentlyNonNull DataHolder holder) {
        super(holder);
        // No grouping exists yet; j builds it on first use.
        this.b = false;
    }

    @Override
    @com.google.android.gms.common.annotation.a_2
    public int getCount() {
        // The count is the number of runs, not of rows, so the scan has to run first.
        this.j();
        return this.c.size();
    }

    private final int d(int position) {
        // Maps a run index to its first row; anything outside 0 to runs - 1 throws
        // IllegalArgumentException.
        if ((position < 0) || (position >= this.c.size())) {
            throw new IllegalArgumentException(new StringBuilder(53).append($(0, 9, 7087)).append(position)
                    .append($(9, 42, 8457)).toString());
        }

        return this.c.get(position).intValue();
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    protected abstract String c();

    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    protected String a() {
        return null;
    }

    @Override
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public final T get(int position) {
        this.j();
        // Called before the size logic, so an out-of-range position fails here.
        int groupStart = this.d(position);
        int groupSize = 0;

        if (position >= 0 && position != this.c.size()) {
            // Run length is the next run's start minus this one's, and the last run ends at the
            // row count: values A, A, B, C, C, C give c = [0, 2, 3], so run 1 spans 3 - 2 = 1 row
            // and run 2 spans 6 - 3 = 3.
            int end = position == this.c.size() - 1 ? Preconditions.checkNotNull(this.a).getCount() : this.c.get(position + 1).intValue();

            int size = end - this.c.get(position).intValue();
            // With a() returning null every one-row run keeps size 1; otherwise a null value in
            // that column at the run's row makes the size 0.
            if (size == 1) {
                // A single-row group counts as empty when its fallback column has no value.
                int rowIndex = this.d(position);
                int windowIndex = Preconditions.checkNotNull(this.a).s2(rowIndex);
                String fallbackColumn = this.a();
                if ((fallbackColumn == null) || (this.a.r2(fallbackColumn, rowIndex, windowIndex) != null)) {
                    groupSize = size;
                }
            } else {
                groupSize = size;
            }
        }

        // Subclasses get the run's first row and a size that may be 0.
        return this.b(groupStart, groupSize);
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    protected abstract T b(int groupStart, int groupSize);

    // Records the first row of every run of equal values in the grouping column.
    private final void j() {
        // Locking on the buffer lets concurrent first calls build the list only once.
        synchronized (this) {
            if (!this.b) {
                int rowCount = Preconditions.checkNotNull(this.a).getCount();
                // An empty holder leaves the list empty, so getCount returns 0 and every get
                // throws.
                this.c = new ArrayList<Integer>();

                if (rowCount > 0) {
                    this.c.add(Integer.valueOf(0));

                    String column = this.c();

                    // Row 0 always opens the first run, and its value is read without a null test;
                    // only rows 1 onward are tested.
                    int windowIndex = this.a.s2(0);
                    String previous = this.a.r2(column, 0, windowIndex);
                    int row = 1;
                    while (row < rowCount) {
                        windowIndex = this.a.s2(row);
                        String value = this.a.r2(column, row, windowIndex);

                        // A null grouping value aborts the scan with a message naming the column,
                        // the row and the second index.
                        if (value == null) {
                            StringBuilder message = new StringBuilder(String.valueOf(column).length() + 78);
                            message.append($(42, 74, 5402));
                            message.append(column);
                            message.append($(74, 84, 6523));
                            message.append(row);
                            message.append($(84, 98, 7292));
                            message.append(windowIndex);

                            throw new NullPointerException(message.toString());
                        }

                        // Only adjacent equal values merge: A, B, A gives three runs starting at
                        // 0, 1 and 2.
                        if (!value.equals(previous)) {
                            this.c.add(Integer.valueOf(row));
                            previous = value;
                        }

                        ++row;
                    }
                }

                // Set only after a complete scan, so a scan that throws is retried on the next
                // call.
                this.b = true;
            }
        }
    }

    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Start row of each run, ascending; built once by j.
     */
    private ArrayList<Integer> c;
    /**
     * Whether c has been built.
     */
    private boolean b;
}
