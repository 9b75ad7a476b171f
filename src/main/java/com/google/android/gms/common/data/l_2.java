/*
 * Iterator over a b_2 buffer that returns one and the same row object at every step: it fetches
 * position 0 once, requires that item to be an f_2, and for each later position calls n on it to
 * move it to that row. A caller that keeps a returned item will see it change on the next call to
 * next(), so values must be read before advancing.
 */
package com.google.android.gms.common.data;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.NoSuchElementException;

@com.google.android.gms.common.annotation.a_2
public class l_2<T> extends c_2<T> {
    private static short[] $ = {-26608, -26571, -26592, -26571, -26602, -26591, -26574, -26574, -26575, -26586, -26508,
            -26586, -26575, -26574, -26575, -26586, -26575, -26566, -26569, -26575, -26508, -26565, -26574, -26508,
            -26592, -26579, -26588, -26575, -26508, -30294, -30237, -30215, -30294, -30236, -30235, -30210, -30294,
            -30233, -30235, -30212, -30229, -30232, -30234, -30225, -26615, -26581, -26588, -26588, -26587, -26562,
            -26518, -26581, -26578, -26564, -26581, -26588, -26583, -26577, -26518, -26562, -26590, -26577, -26518,
            -26589, -26562, -26577, -26568, -26581, -26562, -26587, -26568, -26518, -26584, -26577, -26573, -26587,
            -26588, -26578, -26518};

    public l_2(@RecentlyNonNull b_2<T> buffer) {
        super(buffer);
    }

    // The first item is kept and moved to each following position instead of fetching a new one.
    @Override
    @RecentlyNonNull
    public T next() {
        if (!this.hasNext()) {
            int position = this.b;
            StringBuilder message = new StringBuilder(46);
            // The message carries the last position returned, or -1 if none was.
            message.append($(44, 79, -26550));
            message.append(position);

            throw new NoSuchElementException(message.toString());
        }

        ++this.b;
        // Only the first call fetches from the buffer; every later call reuses c.
        if (this.b == 0) {
            this.c = Preconditions.checkNotNull(this.a.get(0));

            // Reuse needs n, so an item that is not an f_2 stops iteration with
            // IllegalStateException naming its class.
            if ((this.c instanceof f_2) == false) {
                String className = String.valueOf(this.c.getClass());
                StringBuilder message = new StringBuilder(className.length() + 44);
                message.append($(0, 29, -26540));
                message.append(className);
                message.append($(29, 44, -30326));

                throw new IllegalStateException(message.toString());
            }
        }
        else {
            ((f_2) Preconditions.checkNotNull(this.c)).n(this.b);
        }

        // The same instance every time, now pointing at row b.
        return this.c;
    }

    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * The single item, set on the first call to next().
     */
    private T c;
}
