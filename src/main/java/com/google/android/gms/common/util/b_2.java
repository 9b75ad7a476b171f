/*
 * Static array helpers: appending one element, concatenating object or byte arrays, membership
 * tests, removing values, converting between arrays, lists and boxed or unboxed ints, and writing
 * arrays of each primitive type, of objects or of strings into a StringBuilder with a decoded
 * separator between elements. All text the class emits, including the exception message and the
 * separators, comes from decode slices of one shared table. The concatenation and removal methods
 * build a fresh array and never write into their inputs, and g relies on e for its multi-value
 * membership test.
 */
package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.internal.s;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

@a_2
@d0
public final class b_2 {
    /**
     * Shared character table read only by decode; every caller passes a fixed start, end and key,
     * so inserting or removing entries shifts every later slice and breaks all of them.
     */
    private static short[] encodedChars = {3205, 3239, 3240, 3240, 3241, 3250, 3302, 3233, 3235, 3240, 3235, 3252, 3239, 3250,
            3235, 3302, 3239, 3252, 3252, 3239, 3263, 3302, 3241, 3232, 3302, 3233, 3235, 3240, 3235, 3252, 3247, 3237,
            3302, 3250, 3263, 3254, 3235, 3302, 3249, 3305, 3241, 3302, 3237, 3242, 3239, 3253, 3253, 3302, 3247, 3240,
            3232, 3241, 2160, 4636, 4381, 3072, 4880, 297, 9030, 6837};

    private b_2() {
    }

    @RecentlyNonNull
    @a_2
    public static <T> T[] a(@RecentlyNonNull T[] array, @RecentlyNonNull T element) {
        // Only the both-null case is rejected: with a null array the element's class is needed to
        // create the result, while a non-null array may receive a null element.
        if (array == null && element == null) {
            throw new IllegalArgumentException(decode(0, 52, 3270));
        }
        // With a null array the result's component type is the element's runtime class rather than
        // T, so a subclass instance yields a subclass array; otherwise the input is copied one
        // slot longer, e.g. length 2 becomes 3 with the new element at index 2.
        T[] result = array == null ? (T[]) ((Object[]) Array.newInstance(element.getClass(), 1)) : (T[]) Arrays.copyOf(array, array.length + 1);
        result[result.length - 1] = element;
        return result;
    }

    @RecentlyNonNull
    @a_2
    public static <T> T[] b(@RecentlyNonNull T[]... arrays) {
        if (arrays.length == 0) {
            return (T[]) ((Object[]) Array.newInstance(arrays.getClass(), 0));
        }
        // Sums all lengths first so the result is allocated once; a null inner array throws
        // NullPointerException here, and a sum past Integer.MAX_VALUE wraps negative and makes
        // Arrays.copyOf throw NegativeArraySizeException.
        int total = 0;
        for (int i = 0; i < arrays.length; i++) {
            total += arrays[i].length;
        }
        // Copying the first array fixes the result's runtime component type, so later arrays must
        // hold elements assignable to it or arraycopy throws ArrayStoreException; e.g. lengths 2
        // and 3 give total 5, the first two slots filled here and the next three at offset 2.
        T[] result = (T[]) Arrays.copyOf(arrays[0], total);
        int offset = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] next = arrays[i];
            int nextLength = next.length;
            System.arraycopy(next, 0, result, offset, nextLength);
            offset += nextLength;
        }
        return result;
    }

    @RecentlyNonNull
    @a_2
    public static byte[] c(@RecentlyNonNull byte[]... arrays) {
        // With no arguments an empty array is returned; otherwise the same sum-then-copy scheme as
        // b is used, so a null inner array also throws.
        if (arrays.length == 0) {
            return new byte[0];
        }
        int total = 0;
        for (int i = 0; i < arrays.length; i++) {
            total += arrays[i].length;
        }
        byte[] copyOf = Arrays.copyOf(arrays[0], total);
        int offset = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            byte[] next = arrays[i];
            int nextLength = next.length;
            System.arraycopy(next, 0, copyOf, offset, nextLength);
            offset += nextLength;
        }
        return copyOf;
    }

    @a_2
    public static boolean d(@RecentlyNonNull int[] values, int value) {
        // A null array is treated as containing nothing; the scan stops at the first match.
        if (values == null) {
            return false;
        }
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    @a_2
    public static <T> boolean e(@RecentlyNonNull T[] array, @RecentlyNonNull T element) {
        // A null array counts as length 0 and gives false; equality is decided by s.b, and index
        // becomes -1 only when the scan reaches the end without a match.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index < length) {
                if (s.b(array[index], element)) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        return index >= 0;
    }

    @RecentlyNonNull
    @a_2
    public static <T> ArrayList<T> f() {
        return new ArrayList<>();
    }

    @a_2
    @RecentlyNullable
    public static <T> T[] g(@RecentlyNonNull T[] array, @RecentlyNonNull T... toRemove) {
        // A null source yields null, while a null or empty removal list yields a full copy rather
        // than the same array.
        if (array == null) {
            return null;
        }
        if (toRemove != null && toRemove.length != 0) {
            // The result takes its component type from the runtime class of toRemove, so every
            // element kept from array must be assignable to it.
            Class<?> componentType = toRemove.getClass().getComponentType();
            int length = array.length;
            T[] result = (T[]) ((Object[]) Array.newInstance(componentType, length));
            int index = 0;
            int count = 0;
            // A single value is compared directly with s.b; several values go through e for each
            // element, costing one scan of toRemove per element.
            if (toRemove.length == 1) {
                for (int i = 0; i < length; i++) {
                    T element = array[i];
                    if (!s.b(toRemove[0], element)) {
                        result[count] = element;
                        count++;
                    }
                }
            } else {
                while (index < length) {
                    T element = array[index];
                    if (!e(toRemove, element)) {
                        result[count] = element;
                        count++;
                    }
                    index++;
                }
            }
            if (result == null) {
                return null;
            }
            // Kept elements are packed at the front and the array is trimmed only when something
            // was removed, e.g. [x, y, x] minus x fills [y, null, null] with count 1 and returns
            // [y].
            return count != result.length ? (T[]) Arrays.copyOf(result, count) : result;
        }
        return (T[]) Arrays.copyOf(array, array.length);
    }

    @RecentlyNonNull
    @a_2
    public static <T> ArrayList<T> h(@RecentlyNonNull T[] array) {
        // The list is presized to the array length; a null array throws NullPointerException here.
        int length = array.length;
        ArrayList<T> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(array[i]);
        }
        return arrayList;
    }

    @RecentlyNonNull
    @a_2
    public static int[] i(@RecentlyNonNull Collection<Integer> collection) {
        // Null and empty collections both give an empty array; the array is sized from size()
        // before iterating, and a null element throws NullPointerException on unboxing.
        if (collection == null || collection.size() == 0) {
            return new int[0];
        }
        int[] values = new int[collection.size()];
        int index = 0;
        Iterator<Integer> it = collection.iterator();
        while (it.hasNext()) {
            values[index] = it.next().intValue();
            index++;
        }
        return values;
    }

    @RecentlyNullable
    @a_2
    public static Integer[] j(@RecentlyNonNull int[] values) {
        // Unlike i, a null input returns null rather than an empty array.
        if (values == null) {
            return null;
        }
        int length = values.length;
        Integer[] boxed = new Integer[length];
        for (int i = 0; i < length; i++) {
            boxed[i] = Integer.valueOf(values[i]);
        }
        return boxed;
    }

    @a_2
    public static void k(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull double[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                // The decoded separator goes before every element except the first, so two values
                // append value, separator, value, and an empty array appends nothing.
                sb.append(decode(52, 53, 2140));
            }
            sb.append(Double.toString(values[i]));
        }
    }

    @a_2
    public static void l(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull float[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                // Each appender decodes its own one-character slice with its own key, so the
                // separators of the different methods are separate table entries.
                sb.append(decode(53, 54, 4656));
            }
            sb.append(Float.toString(values[i]));
        }
    }

    @a_2
    public static void m(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull int[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(decode(54, 55, 4401));
            }
            sb.append(Integer.toString(values[i]));
        }
    }

    @a_2
    public static void n(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull long[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(decode(55, 56, 3116));
            }
            sb.append(Long.toString(values[i]));
        }
    }

    @a_2
    public static <T> void o(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull T[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(decode(56, 57, 4924));
            }
            // StringBuilder.append(Object) writes each element's toString, or the text null for a
            // null element.
            sb.append(values[i]);
        }
    }

    @a_2
    public static void p(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull boolean[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(decode(57, 58, 261));
            }
            sb.append(Boolean.toString(values[i]));
        }
    }

    @a_2
    public static void q(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull String[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(decode(58, 59, 9066));
            }
            // Each string is wrapped on both sides in the same decoded one-character string; a
            // null entry still gets both wrappers around the text null.
            String quote = decode(59, 60, 6807);
            sb.append(quote);
            sb.append(values[i]);
            sb.append(quote);
        }
    }

    // Decodes the XOR-masked characters in [start, end) of the table with the given key.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
