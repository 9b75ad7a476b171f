/*
 * Forward, read-only iterator over a b_2 buffer that calls get for positions 0 through getCount()
 * - 1 in order. The cursor b starts at -1 and is advanced before each fetch, so the first next()
 * reads position 0. Removal is refused.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

@com.google.android.gms.common.annotation.a_2
public class c_2<T> implements Iterator<T> {
    private static short[] $ = {-25923, -25953, -25968, -25968, -25967, -25974, -25890, -25953, -25958, -25976, -25953,
            -25968, -25955, -25957, -25890, -25974, -25962, -25957, -25890, -25961, -25974, -25957, -25972, -25953,
            -25974, -25967, -25972, -25890, -25956, -25957, -25977, -25967, -25968, -25958, -25890, -7443, -7473, -7488,
            -7488, -7487, -7462, -7538, -7460, -7477, -7485, -7487, -7464, -7477, -7538, -7477, -7486, -7477, -7485,
            -7477, -7488, -7462, -7459, -7538, -7480, -7460, -7487, -7485, -7538, -7473, -7538, -7446, -7473, -7462,
            -7473, -7444, -7461, -7480, -7480, -7477, -7460, -7449, -7462, -7477, -7460, -7473, -7462, -7487, -7460};

    public c_2(@RecentlyNonNull b_2<T> buffer) {
        super();
        this.a = Preconditions.checkNotNull(buffer);
        // -1 means nothing has been returned yet; subclasses read and advance this same cursor.
        this.b = -1;
    }

    @Override
    public boolean hasNext() {
        // The count is re-read on every call: for a buffer of 3, b = -1, 0 and 1 give true and b =
        // 2 gives false; an empty buffer gives false at once.
        if (this.b < this.a.getCount() - 1) {
            return true;
        }

        return false;
    }

    @Override
    @RecentlyNonNull
    public T next() {
        if (!this.hasNext()) {
            // The message carries the last position returned, or -1 if none was.
            int position = this.b;
            String message = new StringBuilder(46).append($(0, 35, -25858)).append(position).toString();
            throw new NoSuchElementException(message);
        }
        // Pre-increment moves the cursor first, so b always equals the position of the item just
        // returned.
        return this.a.get(++this.b);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException($(35, 83, -7506));
    }

    /**
     * Builds a message by XOR-ing each element of $ from start up to end with key.
     */
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    @RecentlyNonNull
    protected final b_2<T> a;
    protected int b;
}
