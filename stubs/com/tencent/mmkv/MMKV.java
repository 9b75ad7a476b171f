/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library does not load on the JVM: the members
 * the app calls, keeping each store id's values in memory and in a file under the directory given to
 * initialize(), so that they survive a new instance in the same process and a restart of the app.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> OPENED = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values;

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        OPENED.clear();
        return rootDir;
    }

    /**
     * mode is ignored. With MULTI_PROCESS_MODE, each process keeps its own loaded map and never
     * sees another process's later writes, unlike MMKV.
     */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return OPENED.computeIfAbsent(id, k -> new MMKV(new File(rootDir, k)));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> loaded = new HashMap<>();
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                loaded = new HashMap<>();
            }
        }
        values = loaded;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        // Every write rewrites the whole map to the file with Java serialization, where MMKV
        // writes into a memory-mapped file.
        sync();
        return true;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void sync() {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, Class<T> type, T defaultValue) {
        Object v = get(key);
        // A value stored under another type gives the default here; for example, decodeInt on a
        // key set with encode(key, 5L) returns defaultValue. MMKV keeps no type and reads the
        // stored bytes as the type asked for.
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) { return read(key, Boolean.class, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return read(key, Integer.class, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return read(key, Long.class, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return read(key, Float.class, defaultValue); }
    public double decodeDouble(String key, double defaultValue) { return read(key, Double.class, defaultValue); }
    public String decodeString(String key, String defaultValue) { return read(key, String.class, defaultValue); }
    public byte[] decodeBytes(String key, byte[] defaultValue) { return read(key, byte[].class, defaultValue); }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> v = read(key, Set.class, null);
        return v == null ? defaultValue : new HashSet<>(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        ParcelBytes bytes = read(key, ParcelBytes.class, null);
        if (bytes == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes.data, 0, bytes.data.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) { return get(key) != null; }

    public void removeValueForKey(String key) { put(key, null); }

    public MMKV clear() {
        clearAll();
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        sync();
    }

    private static final class ParcelBytes implements Serializable {
        final byte[] data;
        ParcelBytes(byte[] data) { this.data = data; }
    }
}
