package com.google.android.gms.common.util;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection-related utility functions.
 */
@com.google.android.gms.common.annotation.a_2
public final class h_2 {

	private static short[] $ = {8202, 8228, 8248, 8289, 8224, 8239, 8229, 8289, 8247, 8224, 8237, 8244, 8228, 8242, 8289, 8224, 8243, 8243, 8224, 8248, 8289, 8237, 8228, 8239, 8230, 8245, 8233, 8242, 8289, 8239, 8238, 8245, 8289, 8228, 8240, 8244, 8224, 8237, 8315, 8289, 8262, 8263, 8283, 8262};

	private h_2() {
	}

	/**
	 * Returns true if the provided collection is null or empty.
	 *
	 * @param collection The collection to check.
	 * @return Whether null or empty.
	 */
	@com.google.android.gms.common.annotation.a_2
	public static boolean a(@Nullable Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * Returns an empty list.
	 *
	 * @param <T> the object type.
	 * @return An empty list.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static <T> List<T> b() {
		return Collections.emptyList();
	}

	/**
	 * Returns a list holding a single value.
	 *
	 * @param <T> the object type.
	 * @return A list with a single T object.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static <T> List<T> c(@RecentlyNonNull T value) {
		return Collections.singletonList(value);
	}

	/**
	 * Creates an unmodifiable list from an array of objects.
	 *
	 * @param <T> the object type.
	 * @return A list with all of the objects from the array.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static <T> List<T> d(@RecentlyNonNull T... objects) {
		int len = objects.length;
		if (len == 0) {
			// Zero elements give the shared empty list and one element gives a singleton; only
			// longer arrays wrap the array itself.
			return h_2.b();
		} else if (len != 1) {
			// The list is a read-only view over the caller's array, so later writes to that array
			// show through it.
			return Collections.unmodifiableList(Arrays.asList(objects));
		} else {
			return h_2.c(objects[0]);
		}
	}

	/**
	 * Creates a map containing three key value pairs.
	 *
	 * @param <K> The type of the keys.
	 * @param <V> The type of the values.
	 * @return A map that contains the three key value pairs.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static <K, V> Map<K, V> e(
			@RecentlyNonNull K key1,
			@RecentlyNonNull V value1,
			@RecentlyNonNull K key2,
			@RecentlyNonNull V value2,
			@RecentlyNonNull K key3,
			@RecentlyNonNull V value3) {
		// Keys are stored in order, so a repeated key keeps the later value and the map holds
		// fewer than three entries.
		Map<K, V> result = h_2.l(3, false);
		result.put(key1, value1);
		result.put(key2, value2);
		result.put(key3, value3);

		return Collections.unmodifiableMap(result);
	}

	/**
	 * Creates a map containing six key value pairs.
	 *
	 * @param <K> The type of the keys.
	 * @param <V> The type of the values.
	 * @return A map that contains the six key value pairs.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static <K, V> Map<K, V> f(
			@RecentlyNonNull K key1,
			@RecentlyNonNull V value1,
			@RecentlyNonNull K key2,
			@RecentlyNonNull V value2,
			@RecentlyNonNull K key3,
			@RecentlyNonNull V value3,
			@RecentlyNonNull K key4,
			@RecentlyNonNull V value4,
			@RecentlyNonNull K key5,
			@RecentlyNonNull V value5,
			@RecentlyNonNull K key6,
			@RecentlyNonNull V value6) {
		Map<K, V> result = h_2.l(6, false);
		result.put(key1, value1);
		result.put(key2, value2);
		result.put(key3, value3);
		result.put(key4, value4);
		result.put(key5, value5);
		result.put(key6, value6);

		return Collections.unmodifiableMap(result);
	}

	/**
	 * Creates a map containing multiple key-value pairs
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	public static <K, V> Map<K, V> g(@RecentlyNonNull K[] keys, @RecentlyNonNull V[] values) {
		int keysLength = keys.length;
		int valuesLength = values.length;
		if (keysLength != valuesLength) {
			// Mismatched lengths fail before any map is built, so no pairs are dropped silently.
			throw new IllegalArgumentException($(0, 40, 8257) + keysLength + $(40, 44, 8294) + valuesLength);
		}
		// Zero and one entries use the immutable JDK empty and singleton maps instead of a sized
		// backing map.
		if (keysLength == 0) {
			return Collections.emptyMap();
		} else if (keysLength == 1) {
			return Collections.singletonMap(keys[0], values[0]);
		}

		// Build map and add key values pairs
		Map<K, V> result = h_2.l(keysLength, false);
		// A repeated key keeps its last value, so the map can end up smaller than keysLength.
		for (int i = 0; i < keys.length; i++) {
			result.put(keys[i], values[i]);
		}
		return Collections.unmodifiableMap(result);
	}

	/**
	 * Creates a modifiable Set with the given size.
	 *
	 * @param <T> the type of the value to be added to the set.
	 * @return A modifiable {@link Set}.
	 */
	@com.google.android.gms.common.annotation.a_2
	@RecentlyNonNull
	public static <T> Set<T> h(int size) {
		// A zero size skips k and builds a default c_2; other sizes go through k with minimized
		// set to true.
		return (size == 0 ? new a.d.c_2<>() : k(size, true));
	}

	/**
	 * Creates a set with the objects provided.
	 *
	 * @param <T> The type of the objects.
	 * @return A set that contains the provided objects.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static <T> Set<T> i(
			@RecentlyNonNull T key1,
			@RecentlyNonNull T key2,
			@RecentlyNonNull T key3) {
		Set<T> result = k(3, false);
		result.add(key1);
		result.add(key2);
		result.add(key3);

		return (Set<T>) Collections.unmodifiableSet(result);
	}

	/**
	 * Creates a set with the provided array.
	 *
	 * @param <T> The type of the objects.
	 * @return A set that contains the provided objects.
	 */
	@RecentlyNonNull
	@com.google.android.gms.common.annotation.a_2
	@Deprecated
	public static <T> Set<T> j(@RecentlyNonNull T... objects) {
		int len = objects.length;
		if (len == 0) {
			return Collections.emptySet();
		} else if (len == 1) {
			return Collections.singleton(objects[0]);

		} else if (len == 2) {

			T key1 = objects[0];
			T key2 = objects[1];
			Set<T> result = k(2, false);
			result.add(key1);
			result.add(key2);

			return Collections.unmodifiableSet(result);

		} else if (len == 3) {
			return h_2.i(objects[0], objects[1], objects[2]);

		} else if (len == 4) {
			T key1 = objects[0];
			T key2 = objects[1];
			T key3 = objects[2];
			T key4 = objects[3];
			Set<T> result = k(4, false);
			result.add(key1);
			result.add(key2);
			result.add(key3);
			result.add(key4);

			return Collections.unmodifiableSet(result);
		}

		// Default for larger arrays
		Set<T> result = k(len, false);
		// Duplicates in the array collapse, so the set can be smaller than len.
		Collections.addAll(result, objects);

		return (Set<T>) Collections.unmodifiableSet(result);
	}

	/**
	 * With minimized, c_2 is used up to 128 elements, otherwise up to 256; larger sizes use a
	 * HashSet with load factor 0.75 or 1.0 respectively.
	 */
	private static <T> Set<T> k(int expectedSize, boolean minimized) {
		int MAX_SIZE = minimized ? 128 : 256;
		float loadFactor = (minimized ? 0.75f : 1.0f);

		return ((expectedSize <= MAX_SIZE) ? new a.d.c_2<>(expectedSize) : new HashSet<>(expectedSize, loadFactor));
	}

	/**
	 * The minimized flag is ignored; c_2's map counterpart is used up to 256 entries and a HashMap
	 * with load factor 1.0 beyond that.
	 */
	private static <K, V> Map<K, V> l(int expectedSize, boolean minimized) {
		int MAX_SIZE = 256;
		float loadFactor = 1.0f;

		return ((expectedSize <= MAX_SIZE) ? new a.d.a_2<>(expectedSize) : new HashMap<>(expectedSize, loadFactor));
	}

    // Decodes a string stored as XOR-masked characters.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }
}
