/*
 * Keeps one SharedPreferences file per process, shared through a lazily created singleton, that
 * holds sign-in account and options data. f writes a value from the account under a fixed key,
 * then writes the serialized account and options under keys that k builds from two prefixes and
 * that value. c, d and e read entries back, g and j parse the stored JSON, and h removes a fixed
 * key together with the two keys built from its value. Every preference name comes from the masked
 * table through $. The static lock a guards creation of the instance, and the instance lock c
 * guards each access to d.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.util.d0;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

@com.google.android.gms.common.annotation.a_2
public class b_2 {
    /**
     * Created only by b(), and read or assigned only while the static lock a is held.
     */
    @GuardedBy("sLk")
    @Nullable
    private static b_2 b;
    /**
     * Masked table: $ rebuilds each preference name and the key separator from a slice of it with
     * an XOR key.
     */
    private static short[] $ = {3950, 3938, 3936, 3875, 3946, 3938, 3938, 3946, 3937, 3944, 3875, 3948, 3939,
            3945, 3967, 3938, 3940, 3945, 3875, 3946, 3936, 3966, 3875, 3966, 3940, 3946, 3939, 3940, 3939, 7605, 7613,
            7613, 7605, 7614, 7607, 7553, 7611, 7605, 7612, 7579, 7612, 7571, 7601, 7601, 7613, 7591, 7612, 7590, 6334,
            6326, 6326, 6334, 6325, 6332, 6282, 6320, 6334, 6327, 6288, 6327, 6294, 6313, 6317, 6320, 6326, 6327, 6314,
            9316, 2392, 2393, 2394, 2397, 2377, 2384, 2376, 2427, 2387, 2387, 2395, 2384, 2393, 2415, 2389, 2395, 2386,
            2421, 2386, 2429, 2399, 2399, 2387, 2377, 2386, 2376, 6207, 6206, 6205, 6202, 6190, 6199, 6191, 6172, 6196,
            6196, 6204, 6199, 6206, 6152, 6194, 6204, 6197, 6162, 6197, 6170, 6200, 6200, 6196, 6190, 6197, 6191, 4690,
            4677, 4678, 4690, 4677, 4691, 4680, 4724, 4687, 4683, 4677, 4686, 7787, 7786, 7785, 7790, 7802, 7779, 7803,
            7752, 7776, 7776, 7784, 7779, 7786, 7772, 7782, 7784, 7777, 7750, 7777, 7758, 7788, 7788, 7776, 7802, 7777,
            7803, 8585, 8577, 8577, 8585, 8578, 8587, 8637, 8583, 8585, 8576, 8615, 8576, 8623, 8589, 8589, 8577, 8603,
            8576, 8602, 8943, 8935, 8935, 8943, 8932, 8941, 8923, 8929, 8943, 8934, 8897, 8934, 8903, 8952, 8956, 8929,
            8935, 8934, 8955, 633, 632, 635, 636, 616, 625, 617, 602, 626, 626, 634, 625, 632, 590, 628, 634, 627, 596,
            627, 604, 638, 638, 626, 616, 627, 617, 5711, 5703, 5703, 5711, 5700, 5709, 5755, 5697, 5711, 5702, 5729,
            5702, 5737, 5707, 5707, 5703, 5725, 5702, 5724, 8466, 8474, 8474, 8466, 8473, 8464, 8486, 8476, 8466, 8475,
            8508, 8475, 8506, 8453, 8449, 8476, 8474, 8475, 8454};
    private static final Lock a = new ReentrantLock();
    /**
     * Taken around every read, write, removal and clear of d, so calls through this object never
     * overlap.
     */
    private final Lock c = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences d;

    @d0
    private b_2(Context context) {
        // Mode 0 opens the file as private to the app.
        d = context.getSharedPreferences($(0, 29, 3853), 0);
    }
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.a_2
    public static b_2 b(@RecentlyNonNull Context context) {
        u_2.k(context);
        // Check and create happen under one lock, so racing callers still get one instance. The
        // first caller's application context wins, and later Contexts are ignored.
        a.lock();
        try {
            if (b == null) {
                b = new b_2(context.getApplicationContext());
            }
            b_2 storage = b;
            return storage;
        } finally {
            a.unlock();
        }
    }
    /**
     * Returns null for a null or empty value, for a missing preference, or when
     * GoogleSignInAccount.A2 throws JSONException. Otherwise it reads the string stored under
     * prefix + separator + value and parses it.
     */
    @Nullable
    @d0
    private final GoogleSignInAccount g(@Nullable String value) {
        String json;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        json = l(k($(29, 48, 7634), value));
        if (json != null) {
            try {
                return GoogleSignInAccount.A2(json);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so the
     * lock only orders calls made through this object.
     */
    private final void i(String key, String value) {
        c.lock();
        try {
            d.edit().putString(key, value).apply();
        } finally {
            c.unlock();
        }
    }

    /**
     * Same lookup as g, but parses with GoogleSignInOptions.s2 and returns null on an empty value,
     * a missing entry or bad JSON.
     */
    @Nullable
    @d0
    private final GoogleSignInOptions j(@Nullable String value) {
        String json;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        json = l(k($(48, 67, 6361), value));
        if (json != null) {
            try {
                return GoogleSignInOptions.s2(json);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    // Joins prefix and suffix with the separator into a preference key.
    private static String k(String prefix, String suffix) {
        // The capacity covers both parts plus the one-character separator. A null part is appended
        // as the four characters "null", which String.valueOf also counts, so the size stays
        // right.
        StringBuilder sb = new StringBuilder(String.valueOf(prefix).length() + 1 + String.valueOf(suffix).length());
        sb.append(prefix);
        sb.append($(67, 68, 9310));
        sb.append(suffix);
        return sb.toString();
    }

    @Nullable
    private final String l(String key) {
        c.lock();
        try {
            return d.getString(key, null);
        } finally {
            c.unlock();
        }
    }

    private final void m(String key) {
        c.lock();
        try {
            d.edit().remove(key).apply();
        } finally {
            c.unlock();
        }
    }
    /**
     * Removes every entry in d, including keys this class never wrote.
     */
    @com.google.android.gms.common.annotation.a_2
    public void a() {
        c.lock();
        try {
            d.edit().clear().apply();
        } finally {
            c.unlock();
        }
    }

    /**
     * Looks up a value under a fixed key and hands it to g. An absent entry gives an empty value,
     * so the result is null.
     */
    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public GoogleSignInAccount c() {
        return g(l($(68, 94, 2364)));
    }

    /**
     * Same pattern as c, but the value is resolved through j into options.
     */
    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public GoogleSignInOptions d() {
        return j(l($(94, 120, 6235)));
    }

    /**
     * Returns the raw string stored under a fixed key, or null when it is absent.
     */
    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public String e() {
        return l($(120, 132, 4640));
    }

    /**
     * Issues three separate apply() writes rather than one batch: C2() under a fixed key, then
     * D2() and t2() under keys built by k from two prefixes and that C2() value.
     */
    @com.google.android.gms.common.annotation.a_2
    public void f(@RecentlyNonNull GoogleSignInAccount googleSignInAccount, @RecentlyNonNull GoogleSignInOptions googleSignInOptions) {
        u_2.k(googleSignInAccount);
        u_2.k(googleSignInOptions);
        String accountKey = googleSignInAccount.C2();
        i($(132, 158, 7695), accountKey);
        u_2.k(googleSignInAccount);
        u_2.k(googleSignInOptions);
        String accountSuffix = googleSignInAccount.C2();
        i(k($(158, 177, 8686), accountSuffix), googleSignInAccount.D2());
        i(k($(177, 196, 8840), accountSuffix), googleSignInOptions.t2());
    }

    /**
     * The value is read before its key is removed, because the two derived keys are built from it.
     * An empty or missing value removes only the fixed key.
     */
    public final void h() {
        String prefKey = $(196, 222, 541);
        String storedValue = l(prefKey);
        m(prefKey);
        if (!TextUtils.isEmpty(storedValue)) {
            m(k($(222, 241, 5672), storedValue));
            m(k($(241, 260, 8565), storedValue));
        }
    }

    // Restores a masked string from a slice of the table.
    private static String $(int start, int end, int key) {
        // Each output char is the table entry at start+i XORed with key, and end is exclusive. For
        // example, $(67, 68, 9310) yields one character.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)($[start + i] ^ key);
        }
        return new String(chars);
    }
}
