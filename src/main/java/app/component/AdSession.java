/*
 * Persists a small set of values in one SharedPreferences file: two integers, a string set kept
 * both in storage and as an in-memory working copy, and a reset routine. Every key name is built
 * at run time by decrypt from a slice of the strings table. The constructor loads the stored set
 * once into savedSet. Callers change that copy through getCachedSet and write it back with
 * saveCachedSet, while getSavedSet and setSavedSet work on storage directly. All writes use apply,
 * so they return before the disk write finishes.
 */
package app.component;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdSession {
    private final Application application;
    private final SharedPreferences preferences;
    private final Set<String> savedSet;

    AdSession(Application application) {
        this.application = application;
        // Mode 0 is the private mode, so the file belongs to this app alone.
        this.preferences = application.getSharedPreferences(decrypt(0, 38, 4355), 0);
        Set<String> defaultSet = Collections.emptySet();
        Set<String> prefsSet = preferences.getStringSet(decrypt(38, 52, 2356), defaultSet);
        // Copied into a new HashSet so later additions and removals touch only this in-memory copy
        // until saveCachedSet writes it.
        this.savedSet = new HashSet<>(prefsSet);
    }

    public final int getSavedVersion() {
        // Returns 0 when nothing has been stored yet; getLaunchCount has the same default.
        return preferences.getInt(decrypt(52, 66, 536), 0);
    }

    public final void setSavedVersion(int version) {
        String key = decrypt(66, 80, 1083);
        preferences.edit().putInt(key, version).apply();
    }

    public final void setSavedSet(Set<String> set) {
        String key = decrypt(80, 91, 7912);
        preferences.edit().putStringSet(key, set).apply();
    }

    public final int getLaunchCount() {
        return preferences.getInt(decrypt(91, 103, 2813), 0);
    }

    public final void setLaunchCount(int count) {
        String key = decrypt(103, 115, 4751);
        preferences.edit().putInt(key, count).apply();
    }

    public final Set<String> getSavedSet() {
        Set<String> defaultSet = Collections.emptySet();
        Set<String> result = preferences.getStringSet(decrypt(115, 126, 4347), defaultSet);
        return result;
    }

    public final Set<String> getCachedSet() {
        // Returns the live field, not a copy, so a caller's changes are what saveCachedSet
        // persists and what clearAll empties.
        return savedSet;
    }

    public final void saveCachedSet() {
        String key = decrypt(126, 140, 3664);
        preferences.edit().putStringSet(key, savedSet).apply();
    }

    public final void clearAll() {
        // ScopeCleaner must receive the entries before savedSet.clear() runs; swapping the two
        // lines would hand it an empty set.
        ScopeCleaner.clearEntries(application, savedSet);
        savedSet.clear();
        String key1 = decrypt(140, 151, 2685), key2 = decrypt(151, 165, 7754), key3 = decrypt(165, 177, 3987);
        // The three removals share one editor, so they are applied together.
        preferences.edit().remove(key1).remove(key2).remove(key3).apply();
    }

    private static short[] strings = {4444, 4444, 4420, 4428, 4428, 4420, 4431, 4422, 4444, 4421, 4438, 4429, 4423, 4426, 4429, 4420, 4444, 4416, 4427, 4428, 4426, 4416, 4422, 4444, 4432, 4423, 4424, 4444, 4426, 4429, 4439, 4422, 4433, 4429, 4418, 4431, 4444, 4444, 2371, 2374, 2397, 2368, 2368, 2385, 2394, 2411, 2370, 2389, 2392, 2369, 2385, 2375, 635, 631, 630, 619, 637, 630, 620, 583, 619, 620, 633, 620, 621, 619, 1112, 1108, 1109, 1096, 1118, 1109, 1103, 1124, 1096, 1103, 1114, 1103, 1102, 1096, 7835, 7836, 7815, 7834, 7821, 7820, 7863, 7809, 7814, 7822, 7815, 2718, 2706, 2707, 2702, 2712, 2707, 2697, 2722, 2697, 2692, 2701, 2712, 4844, 4832, 4833, 4860, 4842, 4833, 4859, 4816, 4859, 4854, 4863, 4842, 4232, 4239, 4244, 4233, 4254, 4255, 4260, 4242, 4245, 4253, 4244, 3623, 3618, 3641, 3620, 3620, 3637, 3646, 3599, 3622, 3633, 3644, 3621, 3637, 3619, 2574, 2569, 2578, 2575, 2584, 2585, 2594, 2580, 2579, 2587, 2578, 7721, 7717, 7716, 7737, 7727, 7716, 7742, 7701, 7737, 7742, 7723, 7742, 7743, 7737, 4080, 4092, 4093, 4064, 4086, 4093, 4071, 4044, 4071, 4074, 4067, 4086
    };

    // XOR-decodes the slice [start, end) of the strings table with the given key.
    private static String decrypt(int start, int end, int key) {
        char[] out = new char[end - start];
        for (int j = 0; j < end - start; j++) {
            // Every slot in a slice uses the same key, so the slice from 0 to 38 yields a
            // 38-character string; the slices sit back to back in the table.
            out[j] = (char) (strings[start + j] ^ key);
        }
        return new String(out);
    }
}
