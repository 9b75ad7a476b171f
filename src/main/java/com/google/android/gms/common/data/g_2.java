/*
 * Buffer whose rows each hold one marshalled Parcelable in a single byte-array column. The static
 * a writes an object into a Parcel and hands the marshalled bytes, as ContentValues, to the
 * builder's c, and b creates a builder from the one-name column array; get reverses this by
 * reading a position's bytes into a fresh Parcel and rebuilding the object with the Creator passed
 * to the constructor.
 */
package com.google.android.gms.common.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@com.google.android.gms.common.annotation.a_2
public class g_2<T extends SafeParcelable> extends a_2<T> {
    private static short[] $ = {7516, 7513, 7500, 7513, 3479, 3474, 3463, 3474, 6579, 6582, 6563, 6582};
    /**
     * One column name, the same layout that a writes and get reads.
     */
    private static final String[] b = {$(0, 4, 7480)};

    @com.google.android.gms.common.annotation.a_2
    public g_2(@RecentlyNonNull DataHolder holder, @RecentlyNonNull Parcelable.Creator<T> creator) {
        super(holder);
        this.c = creator;
    }

    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static DataHolder.a_2 b() {
        return DataHolder.k2(b);
    }

    @com.google.android.gms.common.annotation.a_2
    public static <T extends SafeParcelable> void a(@RecentlyNonNull DataHolder.a_2 builder, @RecentlyNonNull T parcelable) {
        Parcel parcel = Parcel.obtain();
        // Flag 0 writes the object with no special write options.
        parcelable.writeToParcel(parcel, 0);

        ContentValues values = new ContentValues();
        String column = $(4, 8, 3571);
        // The bytes are taken out before recycle, so the stored row does not depend on the pooled
        // Parcel.
        byte[] bytes = parcel.marshall();

        values.put(column, bytes);
        builder.c(values);

        // Returns the Parcel to the pool once its bytes have been handed to the builder.
        parcel.recycle();
    }

    @Override
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public T get(int position) {
        // A buffer built without a holder fails here before any row is read.
        DataHolder holder = Preconditions.checkNotNull(this.a);
        int windowIndex = holder.s2(position);
        String column = $(8, 12, 6615);
        byte[] bytes = holder.n2(column, position, windowIndex);

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewinds to the start, since reading from where unmarshall left the position would find
        // no data.
        parcel.setDataPosition(0);

        // Every call builds a new object; nothing is cached, so repeated gets of one position give
        // distinct instances.
        T parcelable = this.c.createFromParcel(parcel);
        parcel.recycle();

        return parcelable;
    }

    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    private final Parcelable.Creator<T> c;
}
